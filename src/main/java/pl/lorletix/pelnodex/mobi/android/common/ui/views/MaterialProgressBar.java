/*
 * Shows a horizontal bar that never settles on real progress. It replaces the layers of the
 * platform horizontal progress drawable with flat coloured shapes. It then loops an animator set
 * that drives both the primary and the secondary progress from 0 to 1000. The constructor builds
 * the drawable before it allows the animation to start. onDetachedFromWindow cancels and drops the
 * animator, and onAttachedToWindow builds and starts a new one.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import pl.lorletix.pelnodex.mobi.android.resources.R;

/**
 * Progress Bar with material style
 */
public class MaterialProgressBar extends ProgressBar {

    /**
     * The range both animators sweep and also the bar's max, so reaching this value fills the bar
     * completely.
     */
    private static final int MAX_PROGRESS = 1000;
    /**
     * Property names that ObjectAnimator resolves to setProgress and setSecondaryProgress on this
     * view.
     */
    private static final String PROGRESS = "progress";
    private static final String SECONDARY_PROGRESS = "secondaryProgress";

    /**
     * Length in milliseconds of one sweep, read from the platform long animation time and set on
     * each animator and on the set.
     */
    private final int duration;
    private Animator indeterminateAnimator = null;
    /**
     * Left without an initializer so that it is still false while the base constructor runs.
     */
    private boolean initialized;

    public MaterialProgressBar(Context context) {
        this(context, null, -1);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs){
        this(context, attrs, -1);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);

        final TypedArray transformationAttributes = context.obtainStyledAttributes(attrs, R.styleable.AppCompatTheme, defStyle, 0);
        final int defaultColor;
        final int secondaryColor;
        try {
            defaultColor = ContextCompat.getColor(context, R.color.colorPrimary);
            secondaryColor = ContextCompat.getColor(context, R.color.widget_red);
            duration = context.getResources().getInteger(android.R.integer.config_longAnimTime);
        } finally {
            transformationAttributes.recycle();
        }
        // The platform drawable is a layer list with background, progress and secondaryProgress
        // ids, which applyColors casts and replaces.
        setProgressDrawable(context.getResources().getDrawable(android.R.drawable.progress_horizontal));
        applyColors(defaultColor, secondaryColor);
        setMax(MAX_PROGRESS);
        // The base bar must be determinate for the animated progress values to be drawn; calling
        // the base method bypasses this class's override, which would start the animation.
        super.setIndeterminate(false);
        initialized = true;
        // Once initialized is true, this call starts the looping sweep; the argument itself is not
        // read.
        setIndeterminate(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching cancels and clears the animator, so reattaching builds and starts a fresh one
        // here.
        setIndeterminate(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (indeterminateAnimator != null) {
            indeterminateAnimator.cancel();
            indeterminateAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    private void applyColors(@ColorInt int defaultColor, @ColorInt int secondaryColor){
        final LayerDrawable layerDrawable = (LayerDrawable) getProgressDrawable();
        if (layerDrawable != null) {
            // mutate keeps the layer changes from reaching other drawables loaded from the same
            // resource.
            layerDrawable.mutate();
            // The background gets the primary colour as well, so only the secondary layer differs
            // in colour.
            layerDrawable.setDrawableByLayerId(android.R.id.background, createBackgroundShape(defaultColor));
            layerDrawable.setDrawableByLayerId(android.R.id.progress, createProgressLayer(defaultColor));
            layerDrawable.setDrawableByLayerId(android.R.id.secondaryProgress, createProgressLayer(secondaryColor));
        }
    }

    private Drawable createProgressLayer(@ColorInt int color){
        final ShapeDrawable shape = createBackgroundShape(color);
        // ClipDrawable shows a share of its shape set by its level, which ProgressBar updates from
        // progress over max; at 500 of 1000 the left half is visible.
        return new ClipDrawable(shape, Gravity.START | Gravity.LEFT, ClipDrawable.HORIZONTAL);
    }

    private ShapeDrawable createBackgroundShape(@ColorInt int color){
        final ShapeDrawable shape = new ShapeDrawable();
        applyColor(shape, color);
        return shape;
    }

    private void applyColor(ShapeDrawable shapeDrawable, int color){
        shapeDrawable.getPaint().setColor(color);
    }

    @Override
    public synchronized void setIndeterminate(boolean indeterminate) {
        // Any call, with either argument, is ignored until the constructor finishes or while an
        // animation is running; otherwise it builds and starts a new sweep.
        if (!initialized || isStarted()){
            return;
        }
        indeterminateAnimator = createAnimatorSet();
        indeterminateAnimator.setTarget(this);
        indeterminateAnimator.start();
    }

    private boolean isStarted(){
        return indeterminateAnimator != null && indeterminateAnimator.isStarted();
    }

    private Animator createAnimatorSet(){
        final AnimatorSet animatorSet = new AnimatorSet();
        // Both values climb from 0 to 1000 over the same duration. The secondary decelerates and
        // the primary accelerates, so the secondary layer runs ahead and the primary catches up at
        // the end of each loop.
        animatorSet.playTogether(createProgressAnimator(SECONDARY_PROGRESS, new DecelerateInterpolator()),
                createProgressAnimator(PROGRESS, new AccelerateInterpolator()));
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    @NonNull
    private ObjectAnimator createProgressAnimator(String propertyName, Interpolator interpolator){
        final ObjectAnimator progressPropertyAnimator = ObjectAnimator.ofInt(this, propertyName, 0, MAX_PROGRESS);
        progressPropertyAnimator.setInterpolator(interpolator);
        progressPropertyAnimator.setDuration(duration);
        // These view animation constants hold the same values as ValueAnimator.RESTART and
        // INFINITE, so each animator loops from 0 without end.
        progressPropertyAnimator.setRepeatMode(Animation.RESTART);
        progressPropertyAnimator.setRepeatCount(Animation.INFINITE);
        return progressPropertyAnimator;
    }
}
