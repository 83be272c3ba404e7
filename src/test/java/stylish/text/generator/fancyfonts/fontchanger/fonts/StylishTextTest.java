/*
 * Robolectric tests for the stylish text list, the styled text screen, the quote picker and
 * FontConverter. Typed text is converted once per style in the FontList array. Tapping a row
 * passes the styled string as "textstyle" to Softtools_stylishtext, which copies it and shares it.
 * Also holds the row and sharedIntent helpers that ImageFlowTest uses.
 */
package stylish.text.generator.fancyfonts.fontchanger.fonts;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import stylish.text.generator.fancyfonts.fontchanger.R;

/**
 * The stylish text list, the styled text screen and the quotes, with the FontConverter rules
 * they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class StylishTextTest {

    @Test
    public void typedTextShowsOncePerStyleAndEmptyTextShowsTheDefault() {
        Softtools_FontChangActivity screen = Robolectric.buildActivity(Softtools_FontChangActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.tvEditText)).setText("Hello 1");
        RecyclerView list = screen.findViewById(R.id.rvTextList);
        Set<String> rows = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            String row = rowText(list, i);
            // Every style replaces the letters but keeps the space and digit, so each row ends in
            // " 1".
            assertTrue(row, row.endsWith(" 1") && !row.startsWith("Hello"));
            rows.add(row);
        }
        // Collected in a set, so the count proves every style gives a distinct string.
        assertEquals(screen.getResources().getStringArray(R.array.FontList).length, rows.size());
        // Row 0 is the bold style, with each letter a surrogate pair.
        assertEquals("\uD835\uDC07\uD835\uDC1E\uD835\uDC25\uD835\uDC25\uD835\uDC28 1", rowText(list, 0));

        ((EditText) screen.findViewById(R.id.tvEditText)).setText("");
        // Empty input shows "Stylish Text" converted with style_bold.
        assertEquals(new FontConverter("Stylish Text", "style_bold", screen).convert(), rowText(list, 0));
    }

    @Test
    public void extrasFillTheFieldAndBackWaitsForTheOverlay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Softtools_FontChangActivity.class).putExtra("quotes1", "Quote");
        ActivityController<Softtools_FontChangActivity> controller = Robolectric.buildActivity(Softtools_FontChangActivity.class, intent).setup();
        Softtools_FontChangActivity screen = controller.get();
        EditText field = screen.findViewById(R.id.tvEditText);
        assertEquals("Quote", field.getText().toString());
        // A "message" extra on a new intent replaces the "quotes1" text already in the field.
        controller.newIntent(new Intent().putExtra("message", "Message"));
        assertEquals("Message", field.getText().toString());

        // The first back press does not finish; it only does after the main looper has run five
        // seconds of delayed work.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRowOpensTheStyledTextWhichCopiesAndShares() {
        Softtools_FontChangActivity list = Robolectric.buildActivity(Softtools_FontChangActivity.class).setup().get();
        ((EditText) list.findViewById(R.id.tvEditText)).setText("Hi");
        // Captured before the click so the extra can be compared with what the row showed.
        String styled = rowText(list.findViewById(R.id.rvTextList), 1);
        row(list.findViewById(R.id.rvTextList), 1).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(styled, opened.getStringExtra("textstyle"));

        Softtools_stylishtext screen = Robolectric.buildActivity(Softtools_stylishtext.class, opened).setup().get();
        assertEquals(styled, ((TextView) screen.findViewById(R.id.textstyle)).getText().toString());
        screen.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(styled, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.share).performClick();
        // Sharing is wrapped in a chooser; the inner intent carries the styled text.
        assertEquals(styled, sharedIntent(screen).getStringExtra(Intent.EXTRA_TEXT));
        screen.findViewById(R.id.whatsapp).performClick();
        Intent whatsapp = sharedIntent(screen);
        // The WhatsApp button targets that package directly, still inside a chooser.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(styled, whatsapp.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aQuoteOpensTheScreenThatAskedWithIt() {
        String quote = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.Quotes)[0];
        Activity[] screens = {
                Robolectric.buildActivity(Softtools_FontChangActivity.class).setup().get(),
                Robolectric.buildActivity(Softtools_FontForImage.class).setup().get()};
        // Each screen asks with its own extra key and reopens itself with the picked quote.
        String[] extras = {"quotes1", "quotes2"};
        for (int i = 0; i < screens.length; i++) {
            screens[i].findViewById(R.id.quotes).performClick();
            row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_quotes), 0).performClick();
            Intent opened = shadowOf(screens[i]).getNextStartedActivity();
            assertEquals(screens[i].getClass().getName(), opened.getComponent().getClassName());
            assertEquals(quote, opened.getStringExtra(extras[i]));
        }
        Softtools_FontChangActivity reopened = Robolectric.buildActivity(Softtools_FontChangActivity.class,
                new Intent().putExtra("quotes1", quote)).setup().get();
        assertEquals(quote, ((EditText) reopened.findViewById(R.id.tvEditText)).getText().toString());
    }

    @Test
    public void converterMapsOnlyAsciiLettersAndLeavesUnknownStylesAlone() {
        Context context = RuntimeEnvironment.getApplication();
        // Only A and b change; space, digit, hyphen, the accented letter and the emoji pass
        // through unchanged.
        assertEquals("\u24B6\u24D1 1-\u00E9\uD83D\uDE00", new FontConverter("Ab 1-\u00E9\uD83D\uDE00", "style_circled", context).convert());
        // The output mixes two surrogate pairs with one single char for Z, so a letter's output
        // length varies.
        assertEquals("\uD835\uDD38\uD835\uDD6B\u2124", new FontConverter("AzZ", "style_double_struck", context).convert());
        // An unknown or null style returns the input as is.
        assertEquals("Ab 1", new FontConverter("Ab 1", "no_such_style", context).convert());
        assertEquals("Ab 1", new FontConverter("Ab 1", null, context).convert());
    }

    /**
     * Scrolls so the position gets a bound view holder, then idles the main looper so layout runs
     * before the lookup.
     */
    static android.view.View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position) {
        return ((TextView) row(list, position)).getText().toString();
    }

    /**
     * Consumes the next started activity, checks that it is a chooser, and returns the intent it
     * wraps.
     */
    static Intent sharedIntent(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
