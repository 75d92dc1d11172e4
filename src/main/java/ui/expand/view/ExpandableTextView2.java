/*
 * Shows text that is capped to a maximum line count and animates between capped and full height
 * when the text or the toggle button is clicked. onFinishInflate finds the child TextView and
 * ImageButton, which setText, bindState and onClick use directly. setText and bindState flag
 * needsLayout, so the next onMeasure measures the full text and, if it has more lines than the
 * cap, limits the lines, shows the button and records collapsedHeight. onClick flips the flag,
 * stores it per position in the caller's SparseBooleanArray and runs ExpandAnimation, which fixes
 * this view's height each frame and notifies the listener at the end.
 */
package ui.expand.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ms.square.android.expandabletextview.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;

public class ExpandableTextView2 extends LinearLayout implements View.OnClickListener {

    /**
     * Used when the layout gives no maxCollapsedLines; text with 8 lines or fewer never shows the
     * button.
     */
    private static final int DEFAULT_MAX_LINES = 8;
    private static final int DEFAULT_ANIM_DURATION = 300;
    /**
     * Text opacity at animation start; it rises linearly to 1 by the end, so 0.7 at time 0 becomes
     * 0.85 halfway.
     */
    private static final float DEFAULT_ANIM_ALPHA_START = 0.7f;



    private static final String TAG = ExpandableTextView2.class.getSimpleName();

    /**
     * Set by setText and cleared by the next measure pass that handles it, so line counting runs
     * once per text change.
     */
    private boolean needsLayout;



    private int maxCollapsedLines;

    private int animDuration;

    private float animAlphaStart;

    private Drawable expandDrawable;

    private Drawable collapseDrawable;

    public TextView textView;
    public ImageButton expandCollapseButton;


    /**
     * While true the text is capped at maxCollapsedLines; starts true and the listener receives
     * its negation.
     */
    private boolean expanded = true;

    /**
     * True from a click until the animation ends; onInterceptTouchEvent returns it so children get
     * no touches meanwhile.
     */
    private boolean animating;





    /**
     * Measured height of this whole view with capped lines and the button visible; updated only in
     * passes where expanded is true.
     */
    private int collapsedHeight;

    private int fullHeight;

    /**
     * Null until bindState; owned by the caller and keyed by position, so state survives when the
     * view is rebound to other data.
     */
    private SparseBooleanArray collapsedStatus;

    private int position;

    private OnExpandStateChangeListener listener;


    /**
     * The height of this view that is not taken by the TextView.
     */
    private int paddingHeight;


    /**
     * Passes null attrs, so every setting falls back to its default in initAttributes.
     */
    public ExpandableTextView2(Context context) {
        this(context, null);
    }

    @TargetApi(11)
    public ExpandableTextView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    public ExpandableTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    /**
     * Set alpha to given view. Uses View#setAlpha on SDK 11+, else an instant AlphaAnimation.
     *
     * @param view  Any view widget to set alpha.
     * @param alpha alpha value, such as range from 0.0(transparent) to 1.0(opaque).
     */
    @TargetApi(11)
    private static void setAlphaCompat(View view, float alpha) {
        if (isHoneycombOrLater()) {
            view.setAlpha(alpha);
        } else {
            // Before SDK 11 a zero-length AlphaAnimation from alpha to alpha with fillAfter keeps
            // the value applied after it ends.
            final AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            animation.setDuration(0);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        }
    }

    private static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    private static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @TargetApi(21)
    private static Drawable getDrawableCompat(@NonNull Context context, @DrawableRes int id) {
        final Resources resources = context.getResources();
        if (isLollipopOrLater()) {
            // On SDK 21 and later the drawable is resolved against the context theme, so themed
            // attributes in it apply.
            return resources.getDrawable(id, context.getTheme());
        } else {
            return resources.getDrawable(id);
        }
    }

    private static int getTextHeight(@NonNull TextView textView) {
        // The top of line index lineCount is the bottom of the last line, so this is the full text
        // layout height plus compound padding; 10 lines of 20px with 4px top and bottom gives 208.
        // Needs the TextView to have a layout, so it is called only after measuring.
        return textView.getLayout().getLineTop(textView.getLineCount()) + (textView
                .getCompoundPaddingTop() + textView.getCompoundPaddingBottom());
    }

    private void initAttributes(AttributeSet attrs) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        maxCollapsedLines = typedArray.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, DEFAULT_MAX_LINES);
        animDuration = typedArray.getInt(R.styleable.ExpandableTextView_animDuration, DEFAULT_ANIM_DURATION);
        animAlphaStart = typedArray.getFloat(R.styleable.ExpandableTextView_animAlphaStart, DEFAULT_ANIM_ALPHA_START);
        expandDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_expandDrawable);
        collapseDrawable = typedArray.getDrawable(R.styleable.ExpandableTextView_collapseDrawable);

        // Falls back to bundled icons when the layout sets none.
        if (expandDrawable == null) {
            expandDrawable = getDrawableCompat(getContext(), R.drawable.ic_expand_small_holo_light);
        }
        if (collapseDrawable == null) {
            collapseDrawable = getDrawableCompat(getContext(), R.drawable.ic_collapse_small_holo_light);
        }
        // Styled attributes must be recycled after reading; every value is copied into fields
        // first.
        typedArray.recycle();
        setOrientation(HORIZONTAL);
        // Starts hidden; setText makes it visible only for non-empty text.
        setVisibility(GONE);
    }

    @Nullable
    public CharSequence getText() {
        // Before onFinishInflate has found the views, an empty string is returned rather than
        // touching a null field.
        if (textView == null) {
            return "";
        }
        return textView.getText();
    }

    @Override
    public void onClick(View view) {
        // The button stays hidden when the text fits the cap, so clicks on the text are ignored
        // too in that case.
        if (expandCollapseButton.getVisibility() != VISIBLE) {
            return;
        }

        expanded = !expanded;
        expandCollapseButton.setImageDrawable(expanded ? expandDrawable : collapseDrawable);


        if (collapsedStatus != null) {
            // Records the new state under the current position so a later bindState for the same
            // position restores it.
            collapsedStatus.put(position, expanded);
        }

        // Animate this ExpandableTextView by changing its height.
        animating = true;
        final ExpandAnimation expandAnimation;
        // Becoming capped shrinks to collapsedHeight; otherwise the view grows by the text's
        // missing height: height 300, fullHeight 500 and text height 160 give an end height of
        // 640.
        if (expanded) {
            expandAnimation = new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            expandAnimation = new ExpandAnimation(this, getHeight(), getHeight() + fullHeight - textView.getHeight());
        }
        // Keeps the final frame applied after the animation ends, so the view does not jump back
        // to its start height.
        expandAnimation.setFillAfter(true);
        expandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                applyAlphaAnimation(textView, animAlphaStart);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Touches are allowed again only here, once the height change has finished; the
                // listener receives true when the text is no longer capped.
                clearAnimation();
                setAnimating(ExpandableTextView2.this,false);


                if (getListener(ExpandableTextView2.this) != null) {
                    getListener(ExpandableTextView2.this).onExpandStateChanged(
                            textView, !isExpanded(ExpandableTextView2.this));
                }

            }
        });
        // Clears any animation still attached to this view so it cannot keep applying heights
        // alongside the new one.
        clearAnimation();
        startAnimation(expandAnimation);
    }

    /**
     * Public entry used by the animation listener and ExpandAnimation for opacity changes.
     */
    public static void applyAlphaAnimation(View view, float alpha) {
        setAlphaCompat(view, alpha);
    }

    @Override
    public void onFinishInflate() {
        initViews();
    }

    private void initViews() {
        // The inflated content must contain views with these ids and types, or the casts and
        // listener calls fail here.
        textView = (TextView) findViewById(R.id.expandable_text);
        textView.setOnClickListener(this);
        expandCollapseButton = (ImageButton) findViewById(R.id.expand_collapse);
        expandCollapseButton.setImageDrawable(expanded ? expandDrawable : collapseDrawable);
        expandCollapseButton.setOnClickListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While an animation is pending, block all touch events by using this full screen view.
        return animating;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only re-measure the text and the button after the text has been set.
        if (!needsLayout || getVisibility() == GONE) {
            // Without a pending text change, or while hidden, the children are measured as they
            // are and no line counting happens.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        needsLayout = false;

        // Set ImageButton GONE before measuring its parent LinearLayout.
        expandCollapseButton.setVisibility(View.GONE);
        // Reset the maximum number of lines to show before measuring using super.onMeasure().
        // Also get the full height of the TextView given this number of lines.
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text that fits stays uncapped with the button hidden, so clicks are ignored until the
        // text changes.
        if (textView.getLineCount() <= maxCollapsedLines) {
            // no collapsing or button adjusting necessary return early
            return;
        }




        // Taken while maxLines is unlimited, so it is the height the expanding animation grows
        // toward.
        fullHeight = getTextHeight(textView);
        // Determine collapsedHeight, will be used in ExpandAnimation.
        if (expanded) {
            // if expanded, we need to set back the maxLines.
            textView.setMaxLines(maxCollapsedLines);
        }


        // Make button VISIBLE prior to measuring.
        expandCollapseButton.setVisibility(View.VISIBLE);
        // Measured a second time because capping the lines and showing the button both change this
        // view's size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (expanded) {
            // Remember the height of this view that is not taken by the TextView.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    setPaddingHeight(ExpandableTextView2.this,getHeight() - textView.getHeight());
                }
            });

            collapsedHeight = getMeasuredHeight();
        }

    }

    public void setText(@Nullable CharSequence text) {
        // Flagged before the text changes so the next onMeasure recounts lines for the new text.
        needsLayout = true;
        textView.setText(text);
        // Let this view take the height of its content again.
        if (getLayoutParams() != null) {
            // Undoes the fixed height left by ExpandAnimation, which would otherwise keep the old
            // size for the new text.
            getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        requestLayout();
        // Null or empty text hides the view; needsLayout stays set, so the count runs once it is
        // visible again.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * Bind it !
     *
     * @param text            to display.
     * @param collapsedStatus save expand or collapse status of a TextView based on a collection.
     * @param position        current position where a TextView is shown.
     */
    public void bindState(@Nullable CharSequence text, @NonNull SparseBooleanArray collapsedStatus,
                          int position) {
        this.collapsedStatus = collapsedStatus;
        this.position = position;
        // Update view state.
        final boolean expanded = collapsedStatus.get(position, true);
        // Stops an animation left over from the previous binding of this view before the state and
        // text change.
        clearAnimation();
        this.expanded = expanded;
        expandCollapseButton.setImageDrawable(expanded ? expandDrawable : collapseDrawable);

        setText(text);
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
    }

    public interface OnExpandStateChangeListener {

        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * Custom Animation to animate a View size from startHeight to endHeight.
     */
    public class ExpandAnimation extends Animation {

        private final View view;
        private final int startHeight;
        private final int endHeight;

        public ExpandAnimation(View view, int startHeight, int endHeight) {
            this.view = view;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(getAnimDuration(ExpandableTextView2.this));
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear interpolation: start 300, end 640 and interpolatedTime 0.5 give 470, so the
            // text may be at most 470 minus paddingHeight high.
            int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            textView.setMaxHeight(newHeight - getPaddingHeight(ExpandableTextView2.this));
            // Gradually change opacity for after transition
            if (Float.compare(getAnimAlphaStart(ExpandableTextView2.this), 1f) != 0) {
                applyAlphaAnimation(textView, getAnimAlphaStart(ExpandableTextView2.this) + interpolatedTime * (1f - getAnimAlphaStart(ExpandableTextView2.this)));
            }
            // A fixed height is written every frame and stays after the end until setText resets
            // it.
            view.getLayoutParams().height = newHeight;
            view.requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the animation framework this animation changes the view's size, not only how
            // it is drawn.
            return true;
        }
    }


    /**
     * Static accessors read and write this instance's private fields for the animation, its
     * listener and the posted task.
     */
    public static float getAnimAlphaStart(ExpandableTextView2 expandableTextView2) {
        return expandableTextView2.animAlphaStart;
    }

    /**
     * Returns the value it was given.
     */
    public static boolean setAnimating(ExpandableTextView2 expandableTextView2, boolean animating) {
        expandableTextView2.animating = animating;
        return animating;
    }

    public static OnExpandStateChangeListener getListener(ExpandableTextView2 expandableTextView2) {
        return expandableTextView2.listener;
    }

    public static boolean isExpanded(ExpandableTextView2 expandableTextView2) {
        return expandableTextView2.expanded;
    }

    public static int setPaddingHeight(ExpandableTextView2 expandableTextView2 , int height) {
        expandableTextView2.paddingHeight = height;
        return height;
    }

    public static int getAnimDuration(ExpandableTextView2 expandableTextView2) {
        return expandableTextView2.animDuration;
    }

    public static int getPaddingHeight(ExpandableTextView2 view) {
        return view.paddingHeight;
    }
}
