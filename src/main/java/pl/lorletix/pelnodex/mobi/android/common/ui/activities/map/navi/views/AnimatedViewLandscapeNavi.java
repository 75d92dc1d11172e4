/*
 * Hosts the landscape navigation panel's content and slides it sideways as navigation states
 * change. A caller registers a VisibilityChangeListener, then calls inflateLayout with a
 * NaviState. That inflates the state's layout into this container, marks the state's view state
 * initialized and slides the content in. animateViewOut slides the content off to the right. When
 * the slide-out ends, endActions clears the children and passes the state to its own AnimatedView
 * to inflate if its view state is still uninitialized, so one state's exit leads straight into the
 * next state's entry.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.navi.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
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

public class AnimatedViewLandscapeNavi extends RelativeLayout implements AnimatedView {

    /**
     * Length of both slides in milliseconds; it and the interpolator are static, so every instance
     * animates alike.
     */
    static final int ANIMATION_DURATION = 250;
    static final Interpolator interpolator = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
    /**
     * Each constructor sets this from the context it receives, and inflateLayout uses it to
     * inflate layouts.
     */
    Context context;
    /**
     * May stay null for the animation callbacks, which check it, but inflateLayout calls it
     * without a check when no layout is inflated.
     */
    VisibilityChangeListener visibilityListener;

    public AnimatedViewLandscapeNavi(Context context) {
        super(context);
        this.context = context;
    }

    public AnimatedViewLandscapeNavi(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AnimatedViewLandscapeNavi(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AnimatedViewLandscapeNavi(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    @Override
    public void setVisibilityChangeListener(VisibilityChangeListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    @Override
    public void inflateLayout(NaviState state) {
        int layout = state.getViewState().getLayoutId();
        View inflated = null;
        // state 1 is not shown in this container
        if (state.getStateName() == 1) {
            Logger.d("NaviAnimations AnimatedViewLandscapeNavi state.getStateName() = " + (int) state.getStateName());
            return;
        }
        // A layout id of 0 means the state has no content; inflate with this as root attaches the
        // layout and returns this container, so inflated is non-null only when a layout was added.
        if (layout != 0) {
            inflated = inflate(context, layout, this);
        }
        // The view state is marked initialized even when nothing was inflated, so a later
        // endActions will not inflate this state again.
        state.getViewState().initialize();
        if (inflated != null) {
            animateViewIn();
        } else {
            // With nothing to slide in, the listener is told at once that the transition is over;
            // it must be set before this point.
            visibilityListener.onAnimationEnd();
            Logger.d("NaviAnimations AnimatedViewLandscapeNavi inflated = null");
        }
    }

    @Override
    public void animateViewIn() {
        Logger.d("NaviAnimations AnimatedViewLandscapeNavi animateViewIn ---------->");

        // API 14 and later use a property animation along X; older releases fall back to
        // appcompat's bottom slide-in view animation.
        if (Build.VERSION.SDK_INT >= 14) {
            // Moves the view's bounds right by its own width, for example 400 px for a 400 px wide
            // panel, before translationX is animated back to 0.
            ViewCompat.offsetLeftAndRight(this, getWidth());
            ViewCompat.animate(this).translationX(0.0f).setInterpolator(interpolator).setDuration(ANIMATION_DURATION).setListener(new ViewPropertyAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(View view) {

                }

                @Override
                public void onAnimationStart(View view) {
                    // The listener's onAnimationEnd fires as soon as the slide-in starts, while
                    // the old-API path below fires it when the animation really finishes.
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
    public void animateViewOut(final NaviState state) {
        Logger.d("NaviAnimations AnimatedViewLandscapeNavi <---------- animateViewOut");

        if (Build.VERSION.SDK_INT >= 14) {
            // Slides right by the view's width, for example translationX from 0 to 400 for a 400
            // px wide panel.
            ViewCompat.animate(this).translationX(getWidth()).setInterpolator(interpolator).setDuration(ANIMATION_DURATION).setListener(new ViewPropertyAnimatorListenerAdapter() {
                boolean ended = false;

                @Override
                public void onAnimationEnd(View view) {
                    // Runs only once the content is fully off screen, so the swap to the next
                    // state follows the visible exit.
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
     * Completes a slide-out by dropping the old content and then asking the state's own
     * AnimatedView, which may be this container or another one, to inflate it. Because
     * inflateLayout marks the view state initialized, a state that is already shown is only logged
     * here and is not inflated twice.
     */
    private void endActions(NaviState state) {
        Logger.d("NaviAnimations AnimatedViewLandscapeNavi endActions");
        removeAllViews();
        if (!state.getViewState().isInitialized()) {
            state.getAnimatedView().inflateLayout(state);
        } else {
            Logger.d("NaviAnimations AnimatedViewLandscapeNavi endActions already initialized state: " + (int) state.getStateName());
        }
    }

}
