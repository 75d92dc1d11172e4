/*
 * Hosts the landscape progress panel's content and slides it up and down as navigation states
 * change. After a VisibilityChangeListener is registered, inflateLayout inflates a NaviState's
 * layout here, marks its view state initialized and slides the content in vertically.
 * animateViewOut slides the content down by its height. When that ends, endActions removes the
 * children and hands the state to its own AnimatedView, which inflates it only if its view state
 * is not yet initialized.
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

public class AnimatedViewLandscapeProgress extends RelativeLayout implements AnimatedView {

    /**
     * Milliseconds for each slide; shared with the static interpolator by every instance.
     */
    static final int ANIMATION_DURATION = 250;
    static final Interpolator interpolator = new androidx.interpolator.view.animation.FastOutSlowInInterpolator();
    /**
     * Set in every constructor and used as the inflate context in inflateLayout.
     */
    Context context;
    /**
     * The animation callbacks check this for null, but inflateLayout calls it directly when there
     * is no layout to show.
     */
    VisibilityChangeListener visibilityListener;

    public AnimatedViewLandscapeProgress(Context context) {
        super(context);
        this.context = context;
    }

    public AnimatedViewLandscapeProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public AnimatedViewLandscapeProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AnimatedViewLandscapeProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
        // state 2 is not shown in this container
        if (state.getStateName() == 2) {
            Logger.d("NaviAnimations AnimatedViewLandscapeProgres state.getStateName() = " + (int) state.getStateName());
            return;
        }
        // A layout id of 0 stands for no content; inflating with this container as root attaches
        // the views and returns the container, so inflated is non-null just when something was
        // added.
        if (layout != 0) {
            inflated = inflate(context, layout, this);
        }
        // Marking the view state initialized even with no layout keeps a later endActions from
        // inflating the state a second time.
        state.getViewState().initialize();

        if (inflated != null) {
            animateViewIn();
        } else {
            // Nothing will slide in, so the listener hears the transition has ended right away; it
            // has to be registered before this call.
            visibilityListener.onAnimationEnd();
            Logger.d("NaviAnimations AnimatedViewLandscapeProgres inflated = null");
        }
    }

    @Override
    public void animateViewIn() {
        Logger.d("NaviAnimations AnimatedViewLandscapeProgress animateViewIn ---------->");

        // The property animation on API 14 and later moves along Y; earlier releases use
        // appcompat's slide-in-from-bottom view animation.
        if (Build.VERSION.SDK_INT >= 14) {
            // Pushes the bounds down by the view's height, for example 120 px for a 120 px tall
            // panel, before translationY returns to 0.
            ViewCompat.offsetTopAndBottom(this, getHeight());
            ViewCompat.animate(this).translationY(0.0f).setInterpolator(interpolator).setDuration(ANIMATION_DURATION).setListener(new ViewPropertyAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(View view) {
                }

                @Override
                public void onAnimationStart(View view) {
                    // The end of the transition is reported when the slide-in begins; the fallback
                    // path reports it when the animation finishes.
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
        Logger.d("NaviAnimations AnimatedViewLandscapeProgress <---------- animateViewOut");

        if (Build.VERSION.SDK_INT >= 14) {
            // Slides down by the view's height, for example translationY from 0 to 120 for a 120
            // px tall panel.
            ViewCompat.animate(this).translationY(getHeight()).setInterpolator(interpolator).setDuration(ANIMATION_DURATION).setListener(new ViewPropertyAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(View view) {
                    // The next state is set up only after the content has left the screen.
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
     * Finishes a slide-out by clearing the old views, then lets the state's own AnimatedView,
     * possibly a different container, inflate it. A state whose view state is already initialized
     * is only logged, so its layout is not inflated twice.
     */
    private void endActions(NaviState state) {
        Logger.d("NaviAnimations AnimatedViewLandscapeProgress endActions");
        removeAllViews();
        if (!state.getViewState().isInitialized()) {
            state.getAnimatedView().inflateLayout(state);
        } else {
            Logger.d("NaviAnimations AnimatedViewLandscapeProgress endActions already initialized state: " + (int) state.getStateName());
        }
    }

}
