/*
 * Draws a white outline square 24 density-independent pixels wide, with a stroke one
 * density-independent pixel thick. The constructor works out the sizes and the paint once, and
 * onDraw reuses them at that fixed size, whatever bounds the view is given.
 */
package stylish.text.generator.fancyfonts.fontchanger.ambilwarna.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AmbilWarnaPrefWidgetView extends View {
    Paint paint;
    float size;
    float strokeWidth;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(this.strokeWidth, this.strokeWidth, this.size - this.strokeWidth, this.size - this.strokeWidth, this.paint);
    }

    public AmbilWarnaPrefWidgetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before floor rounds to the nearest pixel. At density 2.0, 48.5 floors to 48,
        // and the stroke width becomes 2.
        this.size = (float) Math.floor((density * 24.0f) + 0.5f);
        this.strokeWidth = (float) Math.floor((1.0f * density) + 0.5f);
        this.paint = new Paint();
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth);
    }
}
