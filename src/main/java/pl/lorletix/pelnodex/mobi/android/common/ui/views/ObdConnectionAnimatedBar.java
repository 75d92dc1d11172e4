/*
 * Draws a connection indicator with a bitmap at each end, a thin bar joining their centres, a dot
 * under each bitmap and, on failure, a cross in the middle. setState is the entry point:
 * CONNECTING starts a ValueAnimator, and any other state cancels it so that updateColors paints
 * fixed colours. While it runs, the animator's update listener writes fraction and the dot
 * colours, and its repeat listener flips direction, so a highlight segment travels along the bar.
 * onDraw only reads these shared fields, so every change is followed by invalidate. saveState and
 * onRestoreInstanceState carry the state through a Bundle, but the owner must call them.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import app.events.navigation.ConnectionResult2.ConnectionState;
import app.chart.DisplayUtils;

public class ObdConnectionAnimatedBar extends View {

    private final static float LEFT_SCALE = 1.0f;
    private final static float RIGHT_SCALE = 1.0f;

    private Bitmap leftBitmap, rightBitmap;
    private Drawable leftImage, rightImage;
    /**
     * Pixel sizes of the scaled bitmaps. gap is 10dp in pixels and sets the dot size, bar
     * thickness, cross size and spacing below the bitmaps.
     */
    private int leftWidth, leftHeight, rightWidth, rightHeight, gap;
    private ShapeDrawable leftDot, rightDot, backgroundBar, progressBar;
    private int leftDotColor = Color.BLACK;
    private int rightDotColor = Color.BLACK;
    private int backgroundColor = Color.BLACK;
    private int barColor = Color.RED;
    private FailMark failMark;

    private int barLeft, barRight;

    private ConnectionState state;
    /**
     * Fraction from 0 to 1 of the current animator run, read by onDraw to place the moving
     * segment.
     */
    private float fraction = 1f;
    ValueAnimator animator;
    /**
     * Which end the current run sweeps from. It is set at start and flipped on every repeat, and
     * it picks which dot is highlighted.
     */
    private SweepDirection direction;

    public ObdConnectionAnimatedBar(Context context) {
        super(context);
        // Without layout attributes the bar shows the images the connect steps' layouts give it.
        leftImage = context.getDrawable(R.drawable.ic_pelnodex_connect);
        rightImage = context.getDrawable(R.drawable.ic_obd_plugin_connected);
        init(context);
    }

    public ObdConnectionAnimatedBar(Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        // The image attributes must name bitmap drawables, since init casts them to
        // BitmapDrawable.
        loadImages(context, attrs);
        init(context);
    }

    private void loadImages(Context context, AttributeSet attrs) {
        TypedArray typedAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ObdConnectionAnimatedBar, 0, 0);
        try {
            leftImage = typedAttributes.getDrawable(R.styleable.ObdConnectionAnimatedBar_leftImage);
            rightImage = typedAttributes.getDrawable(R.styleable.ObdConnectionAnimatedBar_rightImage);
        } finally {
            typedAttributes.recycle();
        }
    }

    public ObdConnectionAnimatedBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadImages(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ObdConnectionAnimatedBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadImages(context, attrs);
        init(context);
    }

    private enum SweepDirection {
        LEFTtoRight(0), RIGHTtoLEFT(1);

        final int direction;

        SweepDirection(int direction) {
            this.direction = direction;
        }
    }

    private void init(Context context) {
        // gap must be set before FailMark is created below, because FailMark takes its stroke
        // width from it.
        gap = (int) DisplayUtils.dpToPx(10f, context);
        leftBitmap = ((BitmapDrawable) leftImage).getBitmap();
        leftWidth = (int) (leftBitmap.getWidth() * LEFT_SCALE);
        // With a scale of 1 the width stays as loaded and the height is recomputed from the aspect
        // ratio; a 120 by 80 bitmap gives ratio 1.5 and height round(120 / 1.5) = 80.
        float ratio = (leftBitmap.getWidth() / ((float) leftBitmap.getHeight() * 1f));
        leftHeight = Math.round(leftWidth / ratio);
        leftBitmap = Bitmap.createScaledBitmap(leftBitmap, leftWidth, leftHeight, false);
        rightBitmap = ((BitmapDrawable) rightImage).getBitmap();
        rightWidth = (int) (rightBitmap.getWidth() * RIGHT_SCALE);
        ratio = (rightBitmap.getWidth() / ((float) rightBitmap.getHeight() * 1f));
        rightHeight = Math.round(rightWidth / ratio);
        rightBitmap = Bitmap.createScaledBitmap(rightBitmap, rightWidth, rightHeight, false);

        leftDot = new ShapeDrawable(new OvalShape());
        rightDot = new ShapeDrawable(new OvalShape());
        backgroundBar = new ShapeDrawable(new RectShape());
        progressBar = new ShapeDrawable(new RectShape());
        failMark = new FailMark();

        // The animator's timing and repeat settings come from the resource; the listeners below
        // only react to its runs.
        animator = (ValueAnimator) AnimatorInflater.loadAnimator(context, R.animator.animated_bar);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                fraction = valueAnimator.getAnimatedFraction();
                // The dot at the end the run starts from gets the highlight colour, and the other
                // dot and the track get the second colour. updateColors then sets only barColor
                // while CONNECTING, so these dot colours survive.
                if (direction == SweepDirection.LEFTtoRight) {
                    leftDotColor = Color.parseColor("#ee006e00");
                    rightDotColor = Color.parseColor("#dddddd");
                    backgroundColor = Color.parseColor("#dddddd");
                } else {
                    leftDotColor = Color.parseColor("#dddddd");
                    rightDotColor = Color.parseColor("#ee006e00");
                    backgroundColor = Color.parseColor("#dddddd");
                }
                updateColors();
                invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                direction = SweepDirection.LEFTtoRight;
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // setState changes state before it cancels, so this picks up the new state's
                // colours in place of the sweep colours.
                updateColors();
                invalidate();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                if (direction == SweepDirection.LEFTtoRight) {
                    direction = SweepDirection.RIGHTtoLEFT;
                } else {
                    direction = SweepDirection.LEFTtoRight;
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height covers the bitmap plus 2.5 gaps, leaving room for the dot row below the bitmap
        // and for the lower arm of the cross, which reaches 1.5 gaps below it.
        setMeasuredDimension(widthMeasureSpec, leftHeight + gap / 2 + gap * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(leftBitmap, 0, 0, null);
        // The right bitmap sits against the right edge, with its bottom lined up with the bottom
        // of the left bitmap.
        canvas.drawBitmap(rightBitmap, getMeasuredWidth() - rightWidth, leftHeight - rightHeight, null);

        //draw bar
        barLeft = (int) (leftWidth / 2);
        // The bar runs between the centres of the two bitmaps and fills the middle half of the dot
        // row, from a quarter to three quarters of gap below the bitmap.
        int barY1 = (int) (leftHeight + gap * 0.25f);
        barRight = getMeasuredWidth() - (int) rightWidth / 2;
        int barY2 = (int) (leftHeight + gap * 0.75f);
        backgroundBar.setBounds(barLeft, barY1, barRight, barY2);
        backgroundBar.getPaint().setColor(this.backgroundColor);
        backgroundBar.draw(canvas);

        float progressWidth = 0.25f * (barRight - barLeft);
        float progressStart = 0.0f * progressWidth;
        // The segment is a quarter of the bar long, and its centre moves from 0 to barLeft +
        // barRight as fraction goes from 0 to 1, clamped to the bar. With barLeft 60 and barRight
        // 1020 the segment is 240 wide: fraction 0 gives 60 to 120, 0.5 gives 420 to 660, centred
        // on the bar, and 1 gives 960 to 1020.
        progressStart = ((barRight + barLeft - progressStart) * fraction - progressWidth / 2);
        progressBar.setBounds(Math.max((int) progressStart, barLeft), barY1, Math.min((int) (progressWidth + (int) progressStart), barRight), barY2);
        progressBar.getPaint().setColor(this.barColor);
        progressBar.draw(canvas);

        //draw left dot
        leftDot.setBounds(leftWidth / 2 - gap / 2, leftHeight, leftWidth / 2 + gap / 2, leftHeight + gap);
        // The bounds just set make the dot gap wide, centred under the left bitmap's centre, in
        // the row right below the left bitmap; the right dot mirrors this under the right bitmap.
        leftDot.getPaint().setColor(this.leftDotColor);
        leftDot.draw(canvas);

        //draw right dot
        rightDot.setBounds(getMeasuredWidth() - rightWidth / 2 - gap / 2, leftHeight, getMeasuredWidth() - rightWidth / 2 + gap / 2, leftHeight + gap);
        rightDot.getPaint().setColor(this.rightDotColor);
        rightDot.draw(canvas);

        // Drawn last so that the cross sits over the bar and the dots.
        failMark.draw(canvas);
    }

// <editor-fold defaultstate="collapsed" desc=" Behavior methods ">

    public void setState(ConnectionState state) {
        // Repeating a state is ignored, so setting CONNECTING twice does not restart the sweep.
        if (this.state != state) {
            this.state = state;
            if (this.state == ConnectionState.CONNECTING) {
                animator.start();
            } else {
                // Any state other than CONNECTING, null included, stops the sweep, and the segment
                // stays where the last frame left it.
                animator.cancel();
            }
            updateColors();
            invalidate();
        }
    }

    private void updateColors() {
        // CONNECTED and FAIL give all four parts one colour and set or clear the cross. CONNECTING
        // sets only the bar colour and leaves the dots and track to the update listener. Any other
        // state keeps the previous colours and cross.
        if (state == ConnectionState.CONNECTED) {
            this.leftDotColor = Color.parseColor("#ee006e00");
            this.rightDotColor = Color.parseColor("#ee006e00");
            this.backgroundColor = Color.parseColor("#ee006e00");
            this.barColor = Color.parseColor("#ee006e00");
            this.failMark.setFailed(false);
        } else if (state == ConnectionState.FAIL) {
            this.leftDotColor = Color.parseColor("#ea1719");
            this.rightDotColor = Color.parseColor("#ea1719");
            this.backgroundColor = Color.parseColor("#ea1719");
            this.barColor = Color.parseColor("#ea1719");
            this.failMark.setFailed(true);
        } else if (state == ConnectionState.CONNECTING) {
            barColor = Color.parseColor("#ee006e00");
            this.failMark.setFailed(false);
        }
    }

    private class FailMark {
        private Paint paint;
        private boolean failed;

        public FailMark() {
            paint = new Paint();
            paint.setColor(AppContext.getContext().getResources().getColor(R.color.red_background));
            // The stroke is half a gap wide. The cross drawn below is centred horizontally on the
            // view and vertically on the dot row, with arms reaching one gap each way.
            paint.setStrokeWidth(gap / 2);
            failed = false;
        }

        public void setFailed(boolean failed) {
            this.failed = failed;
        }

        public void draw(Canvas canvas) {
            if (failed) {
                canvas.drawLine(ObdConnectionAnimatedBar.this.getMeasuredWidth() / 2 - gap, leftHeight + gap / 2 - gap,
                        ObdConnectionAnimatedBar.this.getMeasuredWidth() / 2 + gap, leftHeight + gap / 2 + gap, paint);
                canvas.drawLine(ObdConnectionAnimatedBar.this.getMeasuredWidth() / 2 - gap, leftHeight + gap / 2 + gap,
                        ObdConnectionAnimatedBar.this.getMeasuredWidth() / 2 + gap, leftHeight + gap / 2 - gap, paint);
            }
        }
    }

// </editor-fold>

// <editor-fold defaultstate="collapsed" desc=" Orientation changes ">

    public Bundle saveState() {
        Bundle bundle = new Bundle();
        // The state is stored as a Serializable under currentState, the same key that
        // onRestoreInstanceState reads back.
        bundle.putSerializable("currentState", this.state);
        return bundle;
    }

    /**
     * This is an overload taking a Bundle, not the View callback. Because state starts as null,
     * restoring CONNECTING restarts the sweep from the beginning through setState.
     */
    public void onRestoreInstanceState(Bundle savedState) {
        if (savedState != null) {
            setState((ConnectionState) savedState.get("currentState"));
        }
    }

// </editor-fold>
}
