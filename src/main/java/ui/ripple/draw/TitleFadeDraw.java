/*
 * Fades a title out and back in below a ripple item. One 500 ms linear animator, delayed by 500
 * ms, runs from -255 to 255. The negative half fades the current text and moves it by adding the
 * value to offset. The positive half shows the new title with alpha equal to the value and offset
 * equal to baseOffset minus the value. setItem must be called before draw, which places the text
 * at the item's centre X and at its centre Y plus its radius.
 */
package ui.ripple.draw;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import app.alert.ripple.listener.RefreshListener;
import app.alert.ripple.shape.TextShape;

public class TitleFadeDraw {
    private Paint paint;
    private String title;
    private TextShape textShape;
    private ValueAnimator animator;
    private RefreshListener refreshListener;
    private RippleItem item;
    public float baseOffset = 0f, offset = 0f;
    public int alpha = 255, maxFrames = 5, frameCount = 0;

    public TitleFadeDraw(Context context, RefreshListener refreshListener) {
        // This converts 14 dp to pixels, rounded; a density of 2.0 gives 28.
        int textSize = (int) (14 * context.getResources().getDisplayMetrics().density + 0.5f);

        animator = ValueAnimator.ofFloat(-255, 255);
        animator.setDuration(500);
        animator.setStartDelay(500);
        animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                applyValue(TitleFadeDraw.this, value);
            }
        });

        this.refreshListener = refreshListener;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextSize(textSize);
        paint.setColor(Color.WHITE);

        textShape = new TextShape(context, "");
        textShape.setPaint(paint);
    }

    private void update(float animationValue) {
        if (animationValue > 0) {
            if (frameCount < maxFrames) frameCount++;
            offset = baseOffset - animationValue;
            textShape.setText(title);
            // Keeps the last alpha for the next fade-out; after a full run it ends near 255.
            alpha = (int) animationValue;
            textShape.setAlpha(alpha);
        } else {
            frameCount = 0;
            offset = offset + animationValue;
            // Fades from the alpha left by the previous run: with 255 stored, a value of -100
            // gives 155.
            textShape.setAlpha((int)(alpha + animationValue));
            Log.d("startAlfa ",  " " + alpha + " animationValue " + animationValue);
        }


        // The text shape moves by one thirtieth of offset; an offset of -120 moves it by -4.
        textShape.setOffset(offset / 30);
        Log.d("animation value ", " " + offset + " animationValue " + animationValue);
        refreshListener.onRefresh();
    }

    public float getTextWidth() {
        return textShape.getTextWidth();
    }

    public void draw(Canvas canvas) {
        textShape.draw(canvas, item.getCenterX(), (int) item.getRadius() + item.getCenterY(), item.getRadius(), item.getColor(), item.getIndex(), paint);
    }

    public void setItem(RippleItem item) {
        this.item = item;
    }

    public void startWithTitle(String title) {
        this.title = title;
        animator.start();
    }

    /**
     * Lets the anonymous update listener reach the private update method.
     */
    public static void applyValue(TitleFadeDraw instance, float val) {
        instance.update(val);
    }
}
