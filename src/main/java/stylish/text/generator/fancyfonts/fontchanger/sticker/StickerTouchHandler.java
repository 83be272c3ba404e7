/*
 * A base touch listener that ignores down and move events and, on touch up, puts the sticker view
 * into the subclass's edit mode.
 */
package stylish.text.generator.fancyfonts.fontchanger.sticker;

import android.view.MotionEvent;

public abstract class StickerTouchHandler implements StickerTouchListener {
    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent motionEvent) {
        stickerView.setEditMode(getEditMode());
    }

    /**
     * This is called on every touch up.
     */
    protected abstract int getEditMode();
}
