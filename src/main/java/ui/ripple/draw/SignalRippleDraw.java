/*
 * Draws stroked signal ripples on a SignalShape, using four ripples, spacing 2.3 and a dynamic
 * interval so the gap between rings follows the animated value. Each start runs one 800 ms
 * decelerating pass from 0 to 0.99 and reports its end through AnimationEndCallback, which lets
 * the caller decide when to run the next pass. Ripples built by initRipples stay between passes
 * until stop clears them and resets prepared. onSignalChanged passes the signal strength to the
 * shape, and checkDrawing reports a hidden ripple at most once per 15 seconds.
 */
package ui.ripple.draw;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.animation.DecelerateInterpolator;

import app.alert.ripple.listener.RefreshListener;
import app.alert.ripple.shape.SignalShape;
import app.preferences.Logger;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import pl.lorletix.pelnodex.alert.R;

public class SignalRippleDraw extends RippleDrawer {
    private long duration = 800;
    private long startDelay = 200;
    private ValueAnimator animator;
    /**
     * Holds the time of the last failed checkDrawing; it starts at 0, so the first check can fail
     * at once.
     */
    private long lastWarningTime;
    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float animationValue = (float) animation.getAnimatedValue();
            Logger.trace("SignalChangedDraw onAnimationUpdate " + animationValue);
            updateRipples(animationValue);
        }
    };

    public SignalRippleDraw(Context context, RefreshListener refreshListener) {
        super(context);
        this.strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.find_device_default_stroke_width);
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        this.shape = new SignalShape(context);
        this.ripples = new LinkedList<>();
        this.refreshListener = refreshListener;
        spacing = 2.3f;
        // updateRipples then uses 1 / (value * 4) as the interval: 1 at a value of 0.25 and about
        // 0.25 near the end of a pass, so rings start far apart and close up as the value rises.
        setDynamicInterval(true);
    }

    public static AnimationEndCallback getCallback(SignalRippleDraw instance) {
        return instance.callback;
    }

    private void setDynamicInterval(boolean dynamicInterval) {
        this.dynamicInterval = dynamicInterval;
    }

    @Override
    public void loadColors() {
        Logger.trace("SignalChangedDraw create()");
        this.rippleCount = 4;
        this.color = Color.argb(251, 70, 62, 80);
        this.emptyColor = Color.argb(251, 70, 62, 80);
        this.secondaryColor = Color.argb(251, 70, 62, 80);
    }

    @Override
    public void drawRipples(Canvas canvas) {
        for (RippleItem item : ripples) {
            if (item.isVisible()) {
                item.getShape().draw(canvas, item.getCenterX(), item.getCenterY(), item.getRadius(), item.getColor(), item.getIndex(), item.getPaint());
            }
        }
    }

    @Override
    public void start() {
        Logger.trace("SignalChangedDraw start() " + prepared + " isMain " + (Looper.getMainLooper() == Looper.myLooper()));
        // Existing ripples are reused between passes; stop clears prepared so that the next start
        // rebuilds them.
        if (!prepared) {
            initRipples();
        }
        // Each pass ends at 0.99, and the next pass starts again at 0, a drop that updateRipples
        // ignores, so the front ripple reaches 1 and is recycled during a later pass.
        animator = ValueAnimator.ofFloat(0f, 0.99f);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(updateListener);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The callback is optional; without one, nothing starts another pass after this
                // one.
                if (getCallback(SignalRippleDraw.this) != null) {
                    getCallback(SignalRippleDraw.this).onCycleEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Redraws at once with the ripples as they are laid out now.
        refreshListener.onRefresh();
    }

    @Override
    public void stop() {
        Logger.trace("SignalChangedDraw stop()  isMain " + (Looper.getMainLooper() == Looper.myLooper()));
        if (animator != null) {
            animator.cancel();
            animator.end();
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator = null;
        }
        if (ripples != null) {
            ripples.clear();
            refreshListener.onRefresh();
        }
        prepared = false;
    }

    @Override
    public void destroy() {
        stop();
        updateListener = null;
        refreshListener = null;
    }

    public boolean checkDrawing() {
        // This is true only when more than 15 seconds have passed since the last failure.
        boolean warnning = System.currentTimeMillis() - lastWarningTime > TimeUnit.SECONDS.toMillis(15);
        boolean drawing = true;
        for (RippleItem item : ripples) {
            // Fails on the first hidden ripple, but only once the 15-second window is over; an
            // empty deque always counts as drawing.
            if (!item.isVisible() && warnning) {
                drawing = false;
                break;
            }
        }
        if (!drawing) {
            // Restarts the window, so checks in the next 15 seconds return true.
            lastWarningTime = System.currentTimeMillis();
            Logger.trace("SignalChangedDraw checkDrawing nodDrawing fail!!!! ");
        }
        return drawing;
    }

    public void onSignalChanged(int rssi) {
        // The shape gets the magnitude, so -70 and 70 both give a signal of 70.
        int signal = Math.abs(rssi);
        Logger.trace("SignalChangedDraw onSignalChanged()  isMain " + (Looper.getMainLooper() == Looper.myLooper()) + " signal " + signal);
        ((SignalShape) shape).setSignal(signal);
    }

    public void setCallback(AnimationEndCallback callback) {
        this.callback = callback;
    }

    private AnimationEndCallback callback;

    public interface AnimationEndCallback {
        void onCycleEnd();
    }

}
