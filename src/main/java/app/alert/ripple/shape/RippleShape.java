package app.alert.ripple.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * What one ripple ring draws around its centre; index is the ring's position, 0 the innermost.
 */
public abstract class RippleShape {

    public abstract void draw(Canvas canvas, int centerX, int centerY, float radius, int color, int index, Paint paint);
}
