/*
 * Has three callbacks, one per phase of a touch, each handed the touched sticker and the raw
 * MotionEvent so an implementation can change that sticker's state.
 */
package stylish.text.generator.fancyfonts.fontchanger.sticker;

import android.view.MotionEvent;

/**
 * Receives the touches on a StickerView.
 */
public interface StickerTouchListener {
    void onTouchDown(StickerView stickerView, MotionEvent motionEvent);

    void onTouchMove(StickerView stickerView, MotionEvent motionEvent);

    void onTouchUp(StickerView stickerView, MotionEvent motionEvent);
}
