package app.alert.ripple.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A plain ring (or disc, with a fill paint) for the searching animation.
 */
public class SearchShape extends RippleShape {

    public SearchShape(Context context) {
    }

    @Override
    public void draw(Canvas canvas, int centerX, int centerY, float radius, int color, int index, Paint paint) {
        paint.setColor(color);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
