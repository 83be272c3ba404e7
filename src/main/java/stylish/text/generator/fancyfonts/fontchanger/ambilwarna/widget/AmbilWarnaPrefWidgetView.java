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
        float f = this.strokeWidth;
        float f2 = this.size;
        // Inset by the stroke width so the whole stroke stays inside the size-by-size square.
        canvas.drawRect(f, f, f2 - f, f2 - f, this.paint);
    }

    public AmbilWarnaPrefWidgetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        float f = context.getResources().getDisplayMetrics().density;
        // 24 dp rounded to the nearest whole pixel, e.g. density 2.625 gives 63.5, floored to 63.
        this.size = (float) Math.floor((double) ((f * 24.0f) + 0.5f));
        this.strokeWidth = (float) Math.floor((double) ((1.0f * f) + 0.5f));
        Paint paint2 = new Paint();
        this.paint = paint2;
        paint2.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth);
    }
}
