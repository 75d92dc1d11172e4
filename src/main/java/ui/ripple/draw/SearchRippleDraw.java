/*
 * Drives the search ripples: three ripples in the caller's paint style on a SearchShape, coloured
 * from resources and advanced by an endlessly repeating 1500 ms linear animator from 0 to 1.
 * markFinishing lets the ripples on screen play out without being recycled. When the last one
 * completes, updateRipples calls stop and then the SearchEndListener.
 */
package ui.ripple.draw;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import androidx.core.content.res.ResourcesCompat;

import app.alert.ripple.listener.RefreshListener;
import app.alert.ripple.listener.SearchEndListener;
import app.alert.ripple.shape.SearchShape;

import java.util.LinkedList;

import pl.lorletix.pelnodex.alert.R;

public class SearchRippleDraw extends RippleDrawer {

    private long duration = 1500;
    private ValueAnimator animator;
    private LinearInterpolator interpolator = new LinearInterpolator();
    private Paint.Style style = Paint.Style.FILL;

    public SearchRippleDraw(Context context, SearchEndListener searchEndListener, RefreshListener refreshListener, Paint.Style style) {
        super(context);
        this.style = style;
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(style);
        this.shape = new SearchShape(context);
        this.ripples = new LinkedList<>();
        this.searchEndListener = searchEndListener;
        this.refreshListener = refreshListener;
    }

    @Override
    public void loadColors() {
        this.rippleCount = 3;
        this.color = ResourcesCompat.getColor(context.getResources(), R.color.fourth_find_noti_signal_color, null);
        this.emptyColor = ResourcesCompat.getColor(context.getResources(), R.color.empty_search_find_noti_signal_color, null);
        this.secondaryColor = ResourcesCompat.getColor(context.getResources(), R.color.fourth_find_noti_signal_color, null);
    }

    @Override
    public void start() {
        // Clears any earlier markFinishing so that completed ripples are recycled again.
        finishing = false;
        initRipples();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        // Each restart jumps the value from 1 back to 0; updateRipples ignores that drop, so
        // progress keeps rising across cycles.
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(updateListener);
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) {
            // Cancels the animator and detaches its listeners so no further frame reaches
            // updateRipples.
            animator.cancel();
            animator.end();
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator = null;
        }
        if (ripples != null) {
            // Clears the ripples and asks for a redraw so the view shows nothing.
            ripples.clear();
            refreshListener.onRefresh();
        }
    }

    @Override
    public void destroy() {
        stop();
        updateListener = null;
        refreshListener = null;
    }

    public ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            updateRipples((Float) animation.getAnimatedValue());
        }
    };

    /**
     * Once this is set, ripples that reach progress 1 are dropped instead of being recycled.
     */
    public void markFinishing() {
        finishing = true;
    }
}
