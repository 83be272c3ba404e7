/*
 * Runs under Robolectric with native graphics, so drawing into a Bitmap yields real pixels. One
 * test uses a StickerTouchHandler subclass fixed to edit mode 2. The other draws the colour
 * preference widget off-screen and reads its pixels.
 */
package stylish.text.generator.fancyfonts.fontchanger;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stylish.text.generator.fancyfonts.fontchanger.ambilwarna.widget.AmbilWarnaPrefWidgetView;
import stylish.text.generator.fancyfonts.fontchanger.sticker.StickerTouchHandler;
import stylish.text.generator.fancyfonts.fontchanger.sticker.StickerView;

/**
 * The sticker touch handler and the colour preference widget, used as the README shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {
    /**
     * The application context is enough for both tests, because the views are built directly
     * rather than inside an activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void onlyTouchUpSwitchesTheStickerToTheEditMode() {
        StickerView sticker = new StickerView(context, null);
        StickerTouchHandler handler = new StickerTouchHandler() {
            @Override
            protected int getEditMode() {
                return 2;
            }
        };
        // One ACTION_DOWN event at (1, 1) is reused for all three calls, so which callback runs
        // decides the mode change, not the event's own action.
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        handler.onTouchDown(sticker, event);
        handler.onTouchMove(sticker, event);
        // StickerView's editMode field starts at 0, so still reading 0 here shows that down and
        // move did not set it.
        assertEquals(0, sticker.getEditMode());
        handler.onTouchUp(sticker, event);
        assertEquals(2, sticker.getEditMode());
    }

    @Test
    public void colourWidgetDrawsAWhiteSquareOutlineInsetByItsStroke() {
        AmbilWarnaPrefWidgetView widget = new AmbilWarnaPrefWidgetView(context, null);
        // Converts 24 dp to whole pixels: at density 1 this is 24 px, at density 2 it is 48 px.
        int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        widget.draw(new Canvas(bitmap));
        // the 1 px stroke is centred on the inset square's edges
        int middle = size / 2;
        for (int x : new int[]{1, size - 2}) {
            // OR-ing in full alpha compares only the colour, so a partly transparent white stroke
            // pixel still matches. Positions 1 and size - 2 lie on the stroke along both midlines.
            assertEquals(Color.WHITE, bitmap.getPixel(x, middle) | 0xFF000000);
            assertEquals(Color.WHITE, bitmap.getPixel(middle, x) | 0xFF000000);
        }
        for (int x : new int[]{2, middle, size - 3}) {
            // Just inside the stroke and at the centre nothing is drawn, so these pixels stay
            // fully transparent; at size 24 the checked positions are 2, 12 and 21.
            assertEquals(Color.TRANSPARENT, bitmap.getPixel(x, middle));
        }
    }
}
