/*
 * Opens Softtools_EmotionArttext and checks that its TabLayout and ViewPager stay in step both
 * ways. It checks that each fragment page fills its grid from the string array picked by its
 * "section_number" argument, and that a cell copies on tap and shares on long tap. The second test
 * taps the floating button and reads the snackbar text.
 */
package stylish.text.generator.fancyfonts.fontchanger.fonts;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static stylish.text.generator.fancyfonts.fontchanger.fonts.StylishTextTest.row;
import static stylish.text.generator.fancyfonts.fontchanger.fonts.StylishTextTest.sharedIntent;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stylish.text.generator.fancyfonts.fontchanger.R;

/**
 * The three emoji-art tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiArtTest {

    @Test
    public void tabsAndPagesMoveTogetherAndCellsCopyAndShare() {
        Softtools_EmotionArttext screen = Robolectric.buildActivity(Softtools_EmotionArttext.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabs);
        ViewPager pager = screen.findViewById(R.id.container);
        // Selecting a tab moves the pager, and setting the pager moves the selected tab, so the
        // link runs in both directions.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
        pager.setCurrentItem(2);
        // Idling the main looper lets the pager finish its fragment transactions before the pages
        // are inspected.
        shadowOf(getMainLooper()).idle();

        // section_number counts from 1, hence the -1 below: page 1 reads Emotion, page 2
        // Emotionlove and page 3 Sad.
        int[] arrays = {R.array.Emotion, R.array.Emotionlove, R.array.Sad};
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            String[] items = screen.getResources().getStringArray(arrays[page.getArguments().getInt("section_number") - 1]);
            RecyclerView grid = page.getView().findViewById(R.id.rvHappyemotion);
            assertEquals(items.length, grid.getAdapter().getItemCount());
            // Row 1 is compared with items[1], so each grid must show its own page's array in the
            // same order.
            assertEquals(items[1], ((TextView) row(grid, 1)).getText().toString());
        }
        // Exactly three fragments exist, so the loop above checked every page.
        assertEquals(3, screen.getSupportFragmentManager().getFragments().size());

        String sad = screen.getResources().getStringArray(R.array.Sad)[0];
        // The third fragment in the manager's list is taken as the Sad page, which is why its
        // first cell must hold the first Sad string.
        RecyclerView grid = screen.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.rvHappyemotion);
        row(grid, 0).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(sad, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast text is the fixed text that EmotionAdapter shows on copy.
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
        row(grid, 0).performLongClick();
        // The long tap's share intent carries the same string as EXTRA_TEXT.
        assertEquals(sad, sharedIntent(screen).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theButtonShowsTheShareHint() {
        Softtools_EmotionArttext screen = Robolectric.buildActivity(Softtools_EmotionArttext.class).setup().get();
        screen.findViewById(R.id.fab).performClick();
        // Idling lets the snackbar inflate before its text view is looked up by the Material
        // library's id.
        shadowOf(getMainLooper()).idle();
        TextView hint = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Long Tap emoji for share", hint.getText().toString());
    }
}
