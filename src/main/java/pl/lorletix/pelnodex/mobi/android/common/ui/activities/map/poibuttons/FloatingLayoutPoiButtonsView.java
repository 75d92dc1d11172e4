/*
 * A RelativeLayout that slides itself in from the bottom and out again with short eased
 * animations, using appcompat's slide resources with a fast-out-slow-in interpolator. The shown
 * flag ties the two animations together: animateShow makes the view visible and starts the
 * slide-in, animateHide starts a slide-out only after a slide-in has finished and leaves the view
 * invisible at its end, and toggle chooses between them by that flag.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.poibuttons;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;

import androidx.appcompat.R;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class FloatingLayoutPoiButtonsView extends RelativeLayout {

    /**
     * Shared by both animations; the two durations are in milliseconds, the unit that
     * Animation.setDuration takes.
     */
    private final Interpolator interpolator = new FastOutSlowInInterpolator();
    private final int showDuration = 250;
    private final int hideDuration = 150;
    /**
     * The animations load their resources through getContext(), not through this field.
     */
    private Context context;

    /**
     * Becomes true only when the slide-in ends, and false only when the slide-out ends. While
     * sliding in, animateHide() does nothing and toggle() calls animateShow() again.
     */
    private boolean shown = false;

    public FloatingLayoutPoiButtonsView(Context context) {
        super(context);
        this.context = context;
    }

    public FloatingLayoutPoiButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FloatingLayoutPoiButtonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FloatingLayoutPoiButtonsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Runs on every call, even while already shown, restarting the slide-in from the bottom
     * through startAnimation.
     */
    public void animateShow() {
        setVisibility(VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.abc_slide_in_bottom);
        animation.setInterpolator(interpolator);
        animation.setDuration(showDuration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shown = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        startAnimation(animation);
    }


    /**
     * Returns true when a slide-out was started and false when the view is not marked shown. The
     * view stays visible during the 150 ms slide-out and only becomes INVISIBLE, which keeps its
     * layout space, in onAnimationEnd.
     */
    public boolean animateHide() {
        if (!shown) {
            return false;
        } else {

            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.abc_slide_out_bottom);
            animation.setInterpolator(interpolator);
            animation.setDuration(hideDuration);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    shown = false;
                    FloatingLayoutPoiButtonsView.this.setVisibility(INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            startAnimation(animation);
            return true;
        }
    }

    /**
     * The result of animateHide() is not used.
     */
    public void toggle() {
        if (shown) {
            animateHide();
        } else {
            animateShow();
        }
    }
}
