package app.alert.ripple.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A ring whose size follows the device's signal: signal is the RSSI without its sign, so 40 (near)
 * draws the full radius and 100 (far) half of it.
 */
public class SignalShape extends RippleShape {

    private static final int NEAR = 40;
    private static final int FAR = 100;

    private int signal = NEAR;

    public SignalShape(Context context) {
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    @Override
    public void draw(Canvas canvas, int centerX, int centerY, float radius, int color, int index, Paint paint) {
        float far = Math.max(0f, Math.min(1f, (signal - NEAR) / (float) (FAR - NEAR)));
        paint.setColor(color);
        canvas.drawCircle(centerX, centerY, radius * (1f - far / 2f), paint);
    }
}
