/*
 * Implements a two-state switch widget on top of CompoundButton: a thumb drawable slides inside a
 * track drawable placed at the right end of the view, and the on or off label is drawn centred on
 * the thumb. The constructor reads drawables, labels, paddings and a text appearance from a fixed
 * style. onMeasure builds the label layouts and caches the switch and thumb sizes, onLayout places
 * the switch rectangle using padding and vertical gravity, and onDraw paints track, thumb and
 * label from those cached values. While dragging, touch handling moves thumbPosition; on release
 * it commits a checked state from the fling velocity or from which half of the track the thumb
 * rests in. The scroll range depends on sizes cached by onMeasure, so thumb positions are only
 * meaningful once measurement has run.
 */
package app.map.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;

import java.util.Locale;

import pl.lorletix.pelnodex.mobi.android.core.R;

public class PelnodexSwitch extends CompoundButton {
    /**
     * Single-entry state array merged into the drawable state while checked, so the thumb and
     * track drawables can select their checked images.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private Resources resources;

    /**
     * Track the thumb slides along
     */
    private Drawable trackDrawable;
    /**
     * Drawn over the track, offset horizontally by thumbPosition; its padding also widens the hit
     * box in hitThumb.
     */
    private Drawable thumbDrawable;
    /**
     * Colour states for the label, resolved against the current drawable state in onDraw; stays
     * null unless a text appearance was applied.
     */
    private ColorStateList textColors;

    private CharSequence textOn;
    private CharSequence textOff;
    /**
     * Built on the first measure from the labels after any all-caps transformation; a non-null
     * layout is reused on later passes.
     */
    private Layout onLayout;
    private Layout offLayout;

    /**
     * Horizontal space on each side of the label inside the thumb; it counts twice in thumbWidth
     * and four times in the switch width.
     */
    private int thumbTextPadding;
    /**
     * Gap between the button's own text and the switch, added to the right compound padding only
     * when that text is non-empty.
     */
    private int switchPadding;
    /**
     * Switch rectangle in view coordinates, recomputed in onLayout and read by onDraw and
     * hitThumb.
     */
    private int switchTop;
    private int switchBottom;
    private int switchLeft;
    private int switchRight;
    /**
     * Sizes in pixels cached by onMeasure; switchWidth also feeds getCompoundPaddingRight and the
     * thumb scroll range.
     */
    private int switchWidth;
    private int switchHeight;
    /**
     * Width of the thumb's label area, the wider label plus both text paddings; the thumb
     * drawable's own padding is added outside it.
     */
    private int thumbWidth;
    private int switchMinWidth;
    /**
     * touchSlop widens the thumb hit box and is the distance a press must move before a drag
     * starts; minFlingVelocity, in pixels per second, decides whether a release counts as a fling.
     */
    private int touchSlop;
    private int minFlingVelocity;

    /**
     * Touch state: DOWN after a press lands on the thumb, DRAGGING once it moves past the slop,
     * and IDLE again on release or cancel.
     */
    private DragState dragState = DragState.IDLE;
    /**
     * Obtained on attach and recycled on detach; onTouchEvent feeds every event into it.
     */
    private VelocityTracker velocityTracker;
    /**
     * Reference point of the touch; while dragging it is reset to each move's x, so dx is the step
     * since the previous move.
     */
    private float initialTouchX;
    private float initialTouchY;

    /**
     * Temporary rectangle used for computations
     */
    private Rect tempRect = new Rect();

    private TextPaint textPaint;

    /**
     * Thumb offset in pixels from the inner left edge of the track, from 0 for off up to
     * getThumbScrollRange() for on.
     */
    private float thumbPosition;

    /**
     * Typeface index values matched in applyTypefaceIndex: 0 selects sans serif, 1 serif and 3
     * monospace.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_ONE = 1;
    private static final int MODE_THREE = 3;

    public enum DragState {
        IDLE,
        DOWN,
        DRAGGING
    }

    /**
     * Switch implementation of {@link TransformationMethod} which uppercases all letters.
     */
    public class AllCapsTransformation implements AllCapsController {
        /**
         * Taken from the context's configuration at construction and used for case mapping, so
         * uppercasing follows that locale's rules.
         */
        private Locale locale;
        private boolean allCaps;

        public AllCapsTransformation(Context context) {
            locale = context.getResources().getConfiguration().locale;
        }

        @Override
        public void setAllCaps(boolean enable) {
            allCaps = enable;
        }

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            // Returns the source unchanged when all caps is off or the source is null; otherwise
            // returns a plain String, so any spans on the source are dropped.
            return allCaps && source != null
                    ? source.toString().toUpperCase(locale)
                    : source;
        }

        @Override
        public void onFocusChanged(View view, CharSequence sourceText, boolean focused,
                int direction, Rect previouslyFocusedRect) {
            // Nothing to do
        }
    }

    /**
     * Transformation method whose uppercasing can be toggled; makeLayout applies it to the labels
     * before building their layouts.
     */
    public interface AllCapsController extends TransformationMethod {
        void setAllCaps(boolean enabled);
    }

    /**
     * Non-null only when the last applied text appearance enables all caps.
     */
    private AllCapsController transformationMethod;

    public static void setCheckedFromClick(PelnodexSwitch view, boolean checked) {
        view.applyChecked(checked);
    }

    public PelnodexSwitch(Context context) {
        this(context, null);
    }

    public PelnodexSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PelnodexSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (defStyle == 0 && isInEditMode()) {

        }
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        resources = getResources();
        textPaint.density = resources.getDisplayMetrics().density;

        // Values come from the fixed Widget_Switch style and not from attrs or defStyle, so
        // attributes set on the view in XML do not reach these fields.
        TypedArray a = context.obtainStyledAttributes(
                R.style.Widget_Switch, R.styleable.PelnodexSwitch);

        thumbDrawable = a.getDrawable(R.styleable.PelnodexSwitch_thumb);

        trackDrawable = a.getDrawable(R.styleable.PelnodexSwitch__track);

        textOn = a.getText(R.styleable.PelnodexSwitch_textOn);
        textOff = a.getText(R.styleable.PelnodexSwitch_textOff);
        thumbTextPadding = a.getDimensionPixelSize(
                R.styleable.PelnodexSwitch__thumbTextPadding, 0);
        switchPadding = a.getDimensionPixelSize(
                R.styleable.PelnodexSwitch__switchPadding, 0);
        switchMinWidth = a.getDimensionPixelSize(
                R.styleable.PelnodexSwitch__switchMinWidth, 0);

        // An id of 0 means there is no appearance, which leaves textColors null and the paint at
        // its defaults.
        int appearance = a.getResourceId(
                R.styleable.PelnodexSwitch__switchTextAppearance, 0);
        if (appearance != 0) {
            applyTextAppearance(context, appearance);
        }
        // Recycled as soon as every value has been read; the TypedArray must not be used
        // afterwards.
        a.recycle();

        // In the layout editor, fixed labels and platform button drawables replace the styled
        // values, so the preview always has drawables to measure and draw.
        if (isInEditMode()) {
            textOn = "on";
            textOff = "off";
            trackDrawable = getResources().getDrawable(
                    android.R.drawable.btn_default);
            thumbDrawable = getResources().getDrawable(
                    android.R.drawable.btn_default);
        }

        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time this listener runs, CompoundButton's performClick has already
                // toggled the state, so this re-applies the current value and snaps the thumb to
                // the matching end.
                setCheckedFromClick(PelnodexSwitch.this, isChecked());
            }
        });
        // Refresh display with current params
        refreshDrawableState();
        // Re-applying the current state snaps thumbPosition to an end; sizes are not measured yet,
        // and onLayout positions the thumb again once they are.
        setChecked(isChecked());
    }

    /**
     * Falls back to the button's own text colours when the appearance gives none. A text size of 0
     * keeps the paint's size; a new nonzero size changes the paint and requests a layout.
     */
    private void applyTextAppearance(Context context, int resid) {
        TypedArray appearance = context.obtainStyledAttributes(resid,
                R.styleable.TextAppearance_Switch);

        ColorStateList textColor = appearance.getColorStateList(
                R.styleable.TextAppearance_Switch_android_textColor);
        if (textColor != null) {
            textColors = textColor;
        } else {
            textColors = getTextColors();
        }

        int textSize = appearance.getDimensionPixelSize(
                R.styleable.TextAppearance_Switch_android_textSize, 0);
        if (textSize != 0) {
            if (textSize != textPaint.getTextSize()) {
                textPaint.setTextSize(textSize);
                requestLayout();
            }
        }

        // Both attributes default to -1 when absent, which maps to no typeface family in
        // applyTypefaceIndex and to no style in applyTypefaceStyle.
        int typefaceIndex = appearance.getInt(
                R.styleable.TextAppearance_Switch_android_typeface, -1);
        int styleIndex = appearance.getInt(
                R.styleable.TextAppearance_Switch_android_textStyle, -1);

        applyTypefaceIndex(typefaceIndex, styleIndex);

        // The all-caps transformation is replaced or cleared each time an appearance is applied.
        if (appearance.getBoolean(R.styleable.TextAppearance_Switch__textAllCaps, false)) {
            transformationMethod = new AllCapsTransformation(context);
            transformationMethod.setAllCaps(true);
        } else {
            transformationMethod = null;
        }

        appearance.recycle();
    }

    /**
     * Any index other than 0, 1 or 3, including the -1 default, leaves tf null for
     * applyTypefaceStyle to resolve.
     */
    private void applyTypefaceIndex(int typefaceIndex, int styleIndex) {
        Typeface tf = null;
        switch (typefaceIndex) {
        case MODE_NONE:
            tf = Typeface.SANS_SERIF;
            break;

        case MODE_ONE:
            tf = Typeface.SERIF;
            break;

        case MODE_THREE:
            tf = Typeface.MONOSPACE;
            break;
        }

        applyTypefaceStyle(tf, styleIndex);
    }

    private void applyTypefaceStyle(Typeface tf, int styleIndex) {
        // With a positive style, a null family becomes the default typeface for that style;
        // otherwise the style is applied to the chosen family.
        if (styleIndex > 0) {
            if (tf == null) {
                tf = Typeface.defaultFromStyle(styleIndex);
            }
            else {
                tf = Typeface.create(tf, styleIndex);
            }

            setSwitchTypeface(tf);
            // Now compute what (if any) algorithmic styling is needed
            int typefaceStyle = tf != null ? tf.getStyle() : 0;
            // need holds the requested style bits the typeface lacks, and the paint fakes them.
            // Example: styleIndex 3 (bold italic) on a typeface whose getStyle() is 1 (bold) gives
            // need 2, so no fake bold but a -0.25 skew for italic.
            int need = styleIndex & ~typefaceStyle;
            textPaint.setFakeBoldText((need & Typeface.BOLD) != 0);
            textPaint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0);
        }
        else {
            // A zero or negative style clears any fake bold or skew left by an earlier call and
            // sets tf as given, possibly null.
            textPaint.setFakeBoldText(false);
            textPaint.setTextSkewX(0);
            setSwitchTypeface(tf);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        velocityTracker = VelocityTracker.obtain();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (velocityTracker != null)
            velocityTracker.recycle();
    }

    /**
     * Computes the switch size from the label layouts and track padding, lets CompoundButton
     * measure the text, then adjusts the measured dimensions.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (onLayout == null) {
            onLayout = makeLayout(textOn);
        }
        if (offLayout == null) {
            offLayout = makeLayout(textOff);
        }

        // Track padding in tempRect gives the room the track reserves around the thumb's travel.
        trackDrawable.getPadding(tempRect);

        // Adjust left and right padding to ensure there's enough room for the
        // thumb's padding (when it exists).
        int maxTextWidth = Math.max(onLayout.getWidth(), offLayout.getWidth());
        // Example: labels 30 and 40 px wide, thumbTextPadding 5, track padding 4 on each side:
        // maxTextWidth 40 and width max(switchMinWidth, 80 + 20 + 8) = 108, while thumbWidth below
        // is 40 + 10 = 50.
        int switchWidth = Math.max(switchMinWidth, maxTextWidth * 2 + thumbTextPadding * 4 + tempRect.left + tempRect.right);
        // Height comes only from the track's intrinsic height; label height does not enter it.
        int switchHeight = trackDrawable.getIntrinsicHeight();

        thumbWidth = maxTextWidth + thumbTextPadding * 2;

        switch (widthMode) {
        case MeasureSpec.EXACTLY:
            // Trust the width we were given.
            break;
        case MeasureSpec.AT_MOST:
            // Ensure we don't exceed the maximum width given to us.
            widthSize = Math.min(widthSize, switchWidth);
            break;
        case MeasureSpec.UNSPECIFIED:
            // Trust our own desired width.
            widthSize = switchWidth;
            break;
        default:
            break;
        }

        switch (heightMode) {
        case MeasureSpec.EXACTLY:
            // Trust the height we were given.
            break;
        case MeasureSpec.AT_MOST:
            // Ensure we don't exceed the maximum height given to us.
            heightSize = Math.min(heightSize, switchHeight);
            break;
        default:
        case MeasureSpec.UNSPECIFIED:
            // Trust our own desired height.
            break;
        }

        // Dimens stored in pixels
        this.switchWidth = switchWidth;
        this.switchHeight = switchHeight;

        // The superclass measures the button text; getCompoundPaddingRight already includes
        // switchWidth, so the text area leaves room for the switch.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredHeight = getMeasuredHeight();

        // When the measured height is below the track height, the height is raised to the track
        // and the width becomes widthSize from the mode switch; otherwise the width is switchWidth
        // and the measured height is kept.
        if (measuredHeight < switchHeight) {
            setMeasuredDimension(widthSize, switchHeight);
        }
        else {
            setMeasuredDimension(switchWidth, getMeasuredHeight());
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Force thumb into correct position on layout changes.
        setThumbPosition(isChecked());

        int switchRight;
        int switchLeft;

        // The switch is right-aligned against the right padding.
        int padding = getPaddingRight();
        switchRight = getWidth() - padding;
        switchLeft = switchRight - switchWidth;

        // Gravities other than centre or bottom fall to the TOP case. Example for centre: padding
        // 10 top and bottom, height 100, switchHeight 40: top = (10 + 100 - 10) / 2 - 20 = 30,
        // bottom 70.
        switch (getGravity() & Gravity.VERTICAL_GRAVITY_MASK) {
        default:
        case Gravity.TOP:
            switchTop = getPaddingTop();
            switchBottom = switchTop + switchHeight;
            break;

        case Gravity.CENTER_VERTICAL:
            switchTop = ((getPaddingTop() + getHeight() - getPaddingBottom()) / 2) - switchHeight / 2;
            switchBottom = switchTop + switchHeight;
            break;

        case Gravity.BOTTOM:
            switchBottom = getHeight() - getPaddingBottom();
            switchTop = switchBottom - switchHeight;
            break;
        }

        this.switchLeft = switchLeft;
        this.switchRight = switchRight;
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();

        // Pushes the current state, including checked, into both drawables and redraws so their
        // state-dependent images update.
        int[] myDrawableState = getDrawableState();

        if (thumbDrawable != null) {
            thumbDrawable.setState(myDrawableState);
        }

        if (trackDrawable != null) {
            trackDrawable.setState(myDrawableState);
        }

        invalidate();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so the checked state fits when merged into the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Lets the view accept invalidation callbacks from its own thumb and track drawables.
        return super.verifyDrawable(who) || who == thumbDrawable || who == trackDrawable;
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);

        int switchLeft = this.switchLeft;
        int switchRight = this.switchRight;
        int switchTop = this.switchTop;
        int switchBottom = this.switchBottom;

        trackDrawable.setBounds(switchLeft, switchTop, switchRight, switchBottom);
        trackDrawable.draw(c);

        // Saving before clipping means the restore at the end drops both the clip and the label
        // translation.
        c.save();

        trackDrawable.getPadding(tempRect);
        int switchInnerLeft = switchLeft + tempRect.left;
        int switchInnerRight = switchRight - tempRect.right;
        int switchInnerTop = switchTop + tempRect.top;
        int switchInnerBottom = switchBottom - tempRect.bottom;
        // Clipping to the track's inner area keeps the thumb, including its padding, inside the
        // track.
        c.clipRect(switchInnerLeft, switchInnerTop, switchInnerRight, switchInnerBottom);

        thumbDrawable.getPadding(tempRect);
        // Rounds thumbPosition to the nearest pixel; for example, 12.5 becomes 13.
        int thumbPos = (int) (thumbPosition + 0.5f);
        // The thumb's padding lies outside its label area on both sides, so at position 0 the
        // drawable starts left of the inner track edge by its left padding.
        int thumbLeft = switchInnerLeft - tempRect.left + thumbPos;
        int thumbRight = switchInnerLeft + thumbPos + thumbWidth + tempRect.right;

        // Vertically the thumb spans the whole switch rectangle, and the clip trims it to the
        // inner area.
        thumbDrawable.setBounds(thumbLeft, switchTop, thumbRight, switchBottom);
        thumbDrawable.draw(c);

        // Without text colours the paint keeps whatever colour it last had.
        if (textColors != null) {
            textPaint.setColor(textColors.getColorForState(
                    getDrawableState(), textColors.getDefaultColor()));
        }

        textPaint.drawableState = getDrawableState();

        // The label follows the thumb's current half and not isChecked, so it flips during a drag.
        // The translation centres the layout on the thumb's midpoint horizontally and within the
        // inner track height vertically.
        Layout switchText = getTargetCheckedState() ? onLayout : offLayout;
        c.translate((thumbLeft + thumbRight) / 2 - switchText.getWidth() / 2,
                (switchInnerTop + switchInnerBottom - switchText.getHeight()) / 2);
        switchText.draw(c);

        c.restore();
    }

    @Override
    public int getCompoundPaddingRight() {
        // Reserving switchWidth on the right makes the button's own text lay out left of the
        // switch; switchPadding separates the two only when there is text.
        int padding = super.getCompoundPaddingRight() + switchWidth;
        if (!TextUtils.isEmpty(getText())) {
            padding += switchPadding;
        }
        return padding;
    }

    private void applyChecked(boolean checked) {
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        // Every checked change, whether from code, a click or the end of a drag, snaps the thumb
        // to the matching end and redraws.
        super.setChecked(checked);
        setThumbPosition(isChecked());
        invalidate();
    }

    /**
     * @return true if the thumb rests at or past the middle of its scroll range
     */
    private boolean getTargetCheckedState() {
        // Example: with a scroll range of 50, the target is on for thumbPosition 25 and above and
        // off below 25.
        return thumbPosition >= getThumbScrollRange() / 2f;
    }

    private void setThumbPosition(boolean checked) {
        thumbPosition = checked ? getThumbScrollRange() : 0;
    }

    private void handleTouchUp(MotionEvent event) {
        // Only an ACTION_UP while the view is enabled commits a new state; a cancel or a disabled
        // view re-applies the current state, which snaps the thumb back.
        dragState = DragState.IDLE;
        boolean commitChange = event.getAction() == MotionEvent.ACTION_UP && isEnabled();

        // Commit the change if the event is up and not canceled and the switch
        // has not been disabled during the drag.
        cancelSuperTouch(event);
        if (commitChange) {
            // Velocity is in pixels per second. Example: with minFlingVelocity 50, an xvel of 120
            // gives on and -120 gives off, while 30 falls back to the thumb's half.
            velocityTracker.computeCurrentVelocity(1000);
            float xvel = velocityTracker.getXVelocity();
            boolean newState;
            if (Math.abs(xvel) > minFlingVelocity) {
                newState = xvel > 0;
            }
            else {
                newState = getTargetCheckedState();
            }
            applyChecked(newState);
        }
        else {
            applyChecked(isChecked());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event, whether handled or not, goes into the velocity tracker read at release.
        velocityTracker.addMovement(event);
        final int action = event.getActionMasked();
        // Down, move, up and cancel are always reported as consumed
        boolean consumed = true;
        switch (action) {
        case MotionEvent.ACTION_DOWN: {
            final float x = event.getX();
            final float y = event.getY();
            // A drag can start only from a press on or near the thumb while enabled; other presses
            // stay IDLE and reach the superclass as normal clicks.
            if (isEnabled() && hitThumb(x, y)) {
                dragState = DragState.DOWN;
                initialTouchX = x;
                initialTouchY = y;
            }
            break;
        }

        case MotionEvent.ACTION_MOVE:
            switch (dragState) {
            case DOWN: {
                final float x = event.getX();
                final float y = event.getY();
                // Crossing the slop on either axis starts a drag, so a vertical move also captures
                // the touch. The parent is then told not to intercept, and the reference point
                // moves here so the thumb does not jump.
                final boolean isHorizontalMove = Math.abs(x - initialTouchX) > touchSlop;
                final boolean isVerticalScroll = Math.abs(y - initialTouchY) > touchSlop;
                if (isHorizontalMove || isVerticalScroll) {
                    dragState = DragState.DRAGGING;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    initialTouchX = x;
                    initialTouchY = y;
                    return true;
                }
                break;
            }
            case DRAGGING: {
                final float x = event.getX();
                final float dx = x - initialTouchX;
                // The new position is clamped between 0 and the scroll range. Example: range 50,
                // position 45 and dx 10 give 50.
                float newPos = Math.max(
                        0,
                        Math.min(thumbPosition + dx, getThumbScrollRange()));
                if (newPos != thumbPosition) {
                    thumbPosition = newPos;
                    initialTouchX = x;
                    invalidate();
                }
                return true;
            }
            case IDLE:
                // Empty
                break;
            }
            break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // A release after dragging is settled by handleTouchUp and not passed on; otherwise
            // the state resets and the tracker is cleared before the superclass handles the event
            // as a click.
            if (dragState == DragState.DRAGGING) {
                handleTouchUp(event);
                return true;
            }
            dragState = DragState.IDLE;
            velocityTracker.clear();
            break;

        default:
            // Other actions count as consumed only if the superclass handles them.
            consumed = false;
            break;
        }

        boolean handled = super.onTouchEvent(event);
        return handled || consumed;
    }

    private void cancelSuperTouch(MotionEvent ev) {
        // A copy of the event is turned into a cancel and recycled after use, so the caller's
        // event is left unchanged.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private static String toSafeString(CharSequence text) {
        // Null labels become empty text, so makeLayout always has a string to lay out.
        return text == null ? "" : text.toString();
    }

    /**
     * @return true if (x, y) is within the target area of the switch thumb
     */
    private boolean hitThumb(float x, float y) {
        // The thumb drawable's padding widens the box. Example: switchLeft 100, position 0, slop
        // 8, thumbWidth 50 and padding 3 on each side: x must lie strictly between 92 and 156, and
        // y within slop of the switch rectangle.
        thumbDrawable.getPadding(tempRect);
        final int thumbTop = switchTop - touchSlop;
        final int thumbLeft = switchLeft + (int) (thumbPosition + 0.5f) - touchSlop;
        final int thumbRight = thumbLeft + thumbWidth +
                tempRect.left + tempRect.right + touchSlop;
        final int thumbBottom = switchBottom + touchSlop;
        return x > thumbLeft && x < thumbRight && y > thumbTop && y < thumbBottom;
    }

    private float getThumbScrollRange() {
        // Without a track the thumb cannot travel.
        if (trackDrawable == null) {
            return 0f;
        }
        trackDrawable.getPadding(tempRect);
        // Distance the thumb can travel. With the numbers from onMeasure's example: 108 - 50 - 4 -
        // 4 = 50.
        return switchWidth - thumbWidth - tempRect.left - tempRect.right;
    }

    private Layout makeLayout(CharSequence text) {
        // Builds a layout exactly as wide as the text's desired width, rounded up, so the label
        // does not wrap; any all-caps transformation is applied first.
        CharSequence transformed = transformationMethod != null
                ? transformationMethod.getTransformation(text, this)
                : text;
        return new StaticLayout(toSafeString(transformed), textPaint,
                (int) Math.ceil(Layout.getDesiredWidth(toSafeString(transformed), textPaint)),
                Layout.Alignment.ALIGN_NORMAL, 1.f, 0, true);
    }

    public Drawable getThumbDrawable() {
        return thumbDrawable;
    }

    /**
     * Set the drawable used for the switch "thumb" - the piece that the user can physically touch
     * and drag along the track.
     * 
     * @param thumb Drawable to use as the "thumb"
     */
    public void setThumbDrawable(Drawable thumb) {
        thumbDrawable = thumb;
        requestLayout();
    }

    /**
     * Set the drawable used for the track that the switch slides within.
     * 
     * @param track Drawable to use as the track
     */
    public void setTrackDrawable(Drawable track) {
        // The track's padding and intrinsic height feed onMeasure, which is why a layout is
        // requested.
        trackDrawable = track;
        requestLayout();
    }

    public Drawable getTrackDrawable() {
        return trackDrawable;
    }

    public void setSwitchMinWidth(int pixels) {
        // Takes effect at the next measure as the lower bound of the switch width.
        switchMinWidth = pixels;
        requestLayout();
    }

    public int getSwitchMinWidth() {
        return switchMinWidth;
    }

    public void setSwitchPadding(int pixels) {
        switchPadding = pixels;
        requestLayout();
    }

    /**
     * @return padding in pixels between the switch and its label text
     */
    public int getSwitchPadding() {
        return switchPadding;
    }

    /**
     * @param pixels Amount of padding around the text drawn on the switch "thumb"
     */
    public void setThumbTextPadding(int pixels) {
        thumbTextPadding = pixels;
        requestLayout();
    }

    public int getThumbTextPadding() {
        return thumbTextPadding;
    }

    public void setTrackResource(int resId) {
        // Resolved through the resources cached in the constructor.
        setTrackDrawable(resources.getDrawable(resId));
    }

    public void setThumbResource(int resId) {
        setThumbDrawable(resources.getDrawable(resId));
    }

    private void setSwitchTypeface(Typeface tf) {
        // Only a different typeface object triggers a relayout and redraw; passing the current
        // object does nothing.
        if (textPaint.getTypeface() != tf) {
            textPaint.setTypeface(tf);

            requestLayout();
            invalidate();
        }
    }

    public CharSequence getTextOn() {
        return textOn;
    }

    public void setTextOn(CharSequence textOn) {
        // The new label reaches the drawn text only through makeLayout, which onMeasure calls only
        // while the matching layout is null.
        this.textOn = textOn;
        requestLayout();
    }

    public CharSequence getTextOff() {
        return textOff;
    }

    public void setTextOff(CharSequence textOff) {
        this.textOff = textOff;
        requestLayout();
    }
}
