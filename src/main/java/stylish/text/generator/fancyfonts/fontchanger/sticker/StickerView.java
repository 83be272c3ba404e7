package stylish.text.generator.fancyfonts.fontchanger.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A sticker's view. It keeps the edit mode that a StickerTouchListener sets.
 */
public class StickerView extends View {
    private int editMode;

    public StickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setEditMode(int editMode) {
        this.editMode = editMode;
        invalidate();
    }

    public int getEditMode() {
        return editMode;
    }
}
