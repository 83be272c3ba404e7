/*
 * Each test opens a fresh Softtools_DecoreText after resetting the static mode and the adapter's
 * static choices, so a choice made in one test cannot leak into the next preview. The tests type
 * into the input, tap the first cell of the grid and switch bottom tabs, then read the preview
 * that the input's watcher writes. Helpers shared with StylishTextTest find a grid row and the
 * last started share intent.
 */
package stylish.text.generator.fancyfonts.fontchanger.fonts;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stylish.text.generator.fancyfonts.fontchanger.fonts.StylishTextTest.row;
import static stylish.text.generator.fancyfonts.fontchanger.fonts.StylishTextTest.sharedIntent;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stylish.text.generator.fancyfonts.fontchanger.R;

/**
 * Decorating text with symbols, style pairs and fonts, and the Repeat and Reset rules.
 */
@RunWith(RobolectricTestRunner.class)
public class DecorateTextTest {
    private Softtools_DecoreText screen;
    private EditText input;
    private TextView preview;

    @Before
    public void openScreen() {
        // the choices are static and outlive a screen, as they do in the app
        Softtools_DecoreText.mode = "sym";
        DecorTextAdapter.symbol = "";
        DecorTextAdapter.currentFontName = null;
        DecorTextAdapter.styleStartMark = "";
        DecorTextAdapter.styleEndMark = "";
        // setup() runs the full lifecycle, so the watcher and the grid exist before the tests type
        // or tap.
        screen = Robolectric.buildActivity(Softtools_DecoreText.class).setup().get();
        input = screen.findViewById(R.id.etPreview);
        preview = screen.findViewById(R.id.previewtext);
    }

    @Test
    public void symbolsStylesAndFontsDecorateThePreviewWhichCopiesAndShares() {
        input.setText("ab c");
        // In "sym" mode the first cell sets the symbol; the expected text shows the symbol after
        // every non-space character.
        row(screen.findViewById(R.id.recycler_decore), 0).performClick();
        assertEquals("a*b* c*", preview.getText().toString());

        ((BottomNavigationView) screen.findViewById(R.id.nav_view)).setSelectedItemId(R.id.style);
        row(screen.findViewById(R.id.recycler_decore), 0).performClick();
        // The pair wraps the whole input and the symbol no longer appears, so in style mode only
        // the pair is applied.
        assertEquals("\u3010ab c\u3011", preview.getText().toString());
        screen.findViewById(R.id.reset).performClick();
        // Reset leaves a chosen style in place: the preview still carries the pair.
        assertEquals("\u3010ab c\u3011", preview.getText().toString());

        ((BottomNavigationView) screen.findViewById(R.id.nav_view)).setSelectedItemId(R.id.fonts);
        row(screen.findViewById(R.id.recycler_decore), 0).performClick();
        // The first font replaces a, b and c with the surrogate pairs shown. The space and the
        // style marks pass through, as FontConverter leaves non-letters alone, and the pair still
        // wraps the text.
        assertEquals("\u3010\uD835\uDC1A\uD835\uDC1B \uD835\uDC1C\u3011", preview.getText().toString());

        screen.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy places exactly the preview text on the system clipboard.
        assertEquals(preview.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen.findViewById(R.id.share).performClick();
        assertEquals(preview.getText().toString(), sharedIntent(screen).getStringExtra("android.intent.extra.TEXT"));
        screen.findViewById(R.id.whatsapp).performClick();
        // The WhatsApp button sends the same share intent restricted to that package.
        assertEquals("com.whatsapp", sharedIntent(screen).getPackage());
    }

    @Test
    public void decorateLeavesSpacesBare() {
        // Calls decorate directly: each non-space character gets the mark after it, spaces stay
        // bare, and empty input gives empty output.
        assertEquals("a*b* c*", screen.decorate("ab c", "*"));
        assertEquals("", screen.decorate("", "*"));
        // a character outside the BMP (double-struck O, an emoji) keeps whole
        assertEquals("\uD835\uDD46* \uD83D\uDE00*", screen.decorate("\uD835\uDD46 \uD83D\uDE00", "*"));
    }

    @Test
    public void repeatGrowsUpToFiveTimesAndResetStartsOver() {
        Button repeat = screen.findViewById(R.id.repeater);
        input.setText("A");
        // The preview lengths after each tap are 1, 3, 12, 60 and 360, each a larger multiple of
        // the one before (×3, ×4, ×5, ×6). The sixth tap leaves 360, because growth stops once the
        // label reads 5x.
        int[] lengths = {1, 3, 12, 60, 360, 360};
        for (int length : lengths) {
            repeat.performClick();
            assertEquals(length, preview.getText().length());
        }
        assertEquals("5x", repeat.getText().toString());
        // Reset puts the label back to 1x and the preview back to the bare input.
        screen.findViewById(R.id.reset).performClick();
        assertEquals("1x", repeat.getText().toString());
        assertEquals("A", preview.getText().toString());
        repeat.performClick();
        // A tap right after reset gives "A" again, the same as the first tap did earlier.
        assertEquals("A", preview.getText().toString());
    }

    @Test
    public void backWaitsForTheOverlay() {
        // Back is ignored at first and only finishes the screen after the main looper has run for
        // five seconds.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
