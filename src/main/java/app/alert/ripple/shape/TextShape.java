package app.alert.ripple.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A line of text centred under the ring, moved down by offset and faded by alpha (0 to 255;
 * values outside are clamped).
 */
public class TextShape extends RippleShape {

    private String text;
    private Paint paint = new Paint();
    private int alpha = 255;
    private float offset;

    public TextShape(Context context, String text) {
        this.text = text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public void setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public float getTextWidth() {
        return text == null ? 0f : paint.measureText(text);
    }

    @Override
    public void draw(Canvas canvas, int centerX, int centerY, float radius, int color, int index, Paint paint) {
        if (text == null) {
            return;
        }
        paint.setAlpha(alpha);
        canvas.drawText(text, centerX - paint.measureText(text) / 2f, centerY + offset, paint);
    }
}
