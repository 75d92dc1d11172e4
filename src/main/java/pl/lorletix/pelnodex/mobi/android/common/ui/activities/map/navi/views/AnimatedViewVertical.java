/*
 * Hosts navigation content in a vertical container that slides it up from the bottom, waiting
 * until layout has given the view a height. inflateLayout attaches the state's layout and sets
 * pendingAnimateIn, and onMeasure starts animateViewIn on the first pass with a positive measured
 * height. animateViewOut slides the content down by its measured height, or skips the animation
 * when that height is 0. endActions then clears the children on a later Handler message and
 * re-inflates the same state here if its view state is still uninitialized. No state name is
 * filtered out in this container.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.state.NaviState;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

public class AnimatedViewVertical extends RelativeLayout implements AnimatedView {

    static final int ANIMATION_DURATION = 250;
    static final Interpolator interpolator = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
    /**
     * Each constructor creates it on the thread that builds the view, so work posted by endActions
     * runs on that thread's Looper.
     */
    private final Handler handler;
    Context context;
    VisibilityChangeListener visibilityListener;
    /**
     * inflateLayout sets this and onMeasure clears it once the slide-in has started, so each
     * inflate animates in at most once.
     */
    private boolean pendingAnimateIn = false;

    public AnimatedViewVertical(Context context) {
        super(context);
        this.context = context;
        handler = new Handler();
    }

    public AnimatedViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        handler = new Handler();
    }

    public AnimatedViewVertical(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        handler = new Handler();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AnimatedViewVertical(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        handler = new Handler();
    }

    @Override
    public void setVisibilityChangeListener(VisibilityChangeListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    @Override
    public void inflateLayout(NaviState state) {
        int layout = state.getViewState().getLayoutId();
        View inflated = null;
        // A layout id of 0 means the state has no content; postInvalidate asks for a redraw after
        // the new children are attached.
        if (layout != 0) {
            inflated = inflate(context, layout, this);
            postInvalidate();
        }
        // Only a real inflate marks the view state initialized here. With nothing inflated the
        // state stays uninitialized, and the listener, which must already be set, is told at once
        // that the transition is over.
        if (inflated != null) {
            state.getViewState().initialize();
            // the slide-in starts once the view has been measured
            pendingAnimateIn = true;
        } else {
            visibilityListener.onAnimationEnd();
            Logger.d("NaviAnimations AnimatedViewVertical inflated = null");
        }
    }

    @Override
    public void animateViewIn() {
        if (Build.VERSION.SDK_INT >= 14) {
            // Shifts the bounds down by the height, which onMeasure has already seen as positive,
            // before translationY animates back to 0.
            ViewCompat.offsetTopAndBottom(this, getHeight());
            ViewCompat.animate(this).translationY(0.0f).setInterpolator(interpolator).setDuration(ANIMATION_DURATION).setListener(new ViewPropertyAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(View view) {
                }

                @Override
                public void onAnimationStart(View view) {
                    // The listener's onAnimationEnd fires when the slide-in starts, while the
                    // older-API path fires it at the real end.
                    if (visibilityListener != null)
                        visibilityListener.onAnimationEnd();
                }

            }).start();
        } else {
            Animation slideIn = AnimationUtils.loadAnimation(getContext(), androidx.appcompat.R.anim.abc_slide_in_bottom);
            slideIn.setInterpolator(interpolator);
            slideIn.setDuration(ANIMATION_DURATION);
            slideIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (visibilityListener != null)
                        visibilityListener.onAnimationEnd();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            startAnimation(slideIn);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after every measure pass; a pass that measures 0 height leaves the flag set. For
        // example, passes of 0 and then 300 px start the slide-in on the second pass.
        if (getMeasuredHeight() > 0 && pendingAnimateIn) {
            animateViewIn();
            pendingAnimateIn = false;
        }
    }

    @Override
    public void animateViewOut(final NaviState state) {
        // With a measured height of 0 there is nothing visible to slide, so the swap happens at
        // once, with no animation and no start notification.
        if (getMeasuredHeight() == 0) {
            endActions(state);
            return;
        }
        if (Build.VERSION.SDK_INT >= 14) {
            // Slides down by the measured height, for example translationY from 0 to 300 for a 300
            // px tall panel.
            ViewCompat.animate(this).translationY(getMeasuredHeight()).setInterpolator(interpolator).setDuration(ANIMATION_DURATION).setListener(new ViewPropertyAnimatorListenerAdapter() {
                boolean ended = false;

                @Override
                public void onAnimationEnd(View view) {
                    endActions(state);
                }

                @Override
                public void onAnimationStart(View view) {
                    if (visibilityListener != null)
                        visibilityListener.onAnimationStart();
                }
            }).start();
        } else {
            Animation slideOut = AnimationUtils.loadAnimation(getContext(), androidx.appcompat.R.anim.abc_slide_out_bottom);
            slideOut.setInterpolator(interpolator);
            slideOut.setDuration(ANIMATION_DURATION);
            slideOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (visibilityListener != null)
                        visibilityListener.onAnimationStart();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    endActions(state);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            startAnimation(slideOut);
        }
    }

    /**
     * Posts the cleanup so that it runs after the current animation callback returns, on the
     * handler's thread. It removes the old children, then re-inflates the same state in this
     * container rather than in the state's own AnimatedView, unless its view state is already
     * initialized.
     */
    private void endActions(final NaviState state) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                removeAllViews();
                if (!state.getViewState().isInitialized())
                    inflateLayout(state);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeAllViews();
    }

}
