/*
 * Draws a circular progress gauge in a square of side equal to the view's measured height. A full
 * background arc is drawn first, then a progress arc that starts at 270° and sweeps progress
 * percent of 360°, then a white filled circle on top, so only an outer ring stays visible. init
 * reads circle_width and drivestyle_progress from XML and builds both arcs. setDrivestyle_progress
 * stores a new value and starts a ProgressAnimation. On each frame that animation rebuilds the
 * arc's shape and colour.
 */
package pl.lorletix.features.prirenor.drivestyle;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.Nullable;

import pl.lorletix.features.prirenor.R;

public class DriveStyleCircleView extends View {
    private int circleWidth;
    private ShapeDrawable progressArc;
    private ShapeDrawable backgroundArc;
    private int progress;
    private Paint paint;
    private Context context;

    /**
     * Duration in milliseconds for the next animation. setAnimationDuration changes it, and only
     * animations started afterwards use the new value.
     */
    private int animationDuration = 800;

    public class ProgressAnimation extends Animation {

        private ShapeDrawable arc;
        private View rootView;
        private int circleWidth, progress;

        public ProgressAnimation(ShapeDrawable arc, int circle_width, int drivestyle_progress, View view) {
            this.arc = arc;
            this.circleWidth = circle_width;
            this.progress = drivestyle_progress;
            this.rootView = view;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // The product is computed in int before it is widened, so the sweep is truncated. For
            // example, 81 gives 29160 / 100 = 291°.
            float angle = progress * 360 / 100;
            // interpolatedTime runs from 0 to 1, so every animation grows the arc from an empty
            // sweep, not from the previously shown value.
            angle = angle * interpolatedTime;
            // At the first frame interpolatedTime is 0, which makes the sweep exactly 0. That
            // value is replaced by 0.0001°.
            if (angle == 0) {
                angle = 0.0001f;
            }
            int color;
            // The thresholds here are in degrees, 118.8° and 237.6°. The colour therefore changes
            // while the arc grows: an 81% target passes red, then orange, then green.
            if (angle < 33 * 360 / 100f) {
                color = context.getResources().getColor(R.color.lipstick);
            }
            else if (angle < 66 * 360 / 100f) {
                color = context.getResources().getColor(R.color.orange_drive_style);
            }
            else {
                color = context.getResources().getColor(R.color.green_drive_style);
            }
            // ArcShape takes its angles only in its constructor, so each frame creates a new
            // shape.
            arc.setShape(new ArcShape(270f, angle));
            arc.getPaint().setColor(color);
            // The bounds form a square whose side is the measured height. Any width beyond the
            // height stays empty.
            arc.setBounds(0, 0, rootView.getMeasuredHeight(), rootView.getMeasuredHeight());
            rootView.requestLayout();
        }

    }

    public DriveStyleCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DriveStyleCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public DriveStyleCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Each call builds a new animation from the current progress and duration. startAnimation
     * replaces any animation still running on the view.
     */
    private void animateProgress() {
        Animation animation = new ProgressAnimation(progressArc, circleWidth, progress, this);
        animation.setDuration(animationDuration);
        startAnimation(animation);
    }

    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Passing 0 for both defStyleAttr and defStyleRes means that only the XML attributes and
        // the theme supply values.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DriveStyleCircleView, 0, 0);
        try {
            // getDimension converts the attribute to pixels. If the attribute is absent, 100 is
            // used as a raw pixel value.
            this.circleWidth = (int)typedArray.getDimension(R.styleable.DriveStyleCircleView_circle_width, 100);
            // If the attribute is absent, progress defaults to 81.
            this.progress = typedArray.getInt(R.styleable.DriveStyleCircleView_drivestyle_progress, 81);
        }
        finally {
            // Recycling in finally returns the TypedArray even when reading an attribute throws.
            typedArray.recycle();
        }
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);

        // The initial sweep uses the same int truncation as the animation, so 81 is drawn as 291°.
        progressArc = new ShapeDrawable(new ArcShape(270f, progress * 360 / 100));
        backgroundArc = new ShapeDrawable(new ArcShape(270f, 360f));

        int color;
        // The initial colour uses percent thresholds: below 40 is lipstick, below 60 is orange,
        // anything else is green.
        if (progress < 40) {
            color = context.getResources().getColor(R.color.lipstick);
        }
        else if (progress < 60) {
            color = context.getResources().getColor(R.color.orange_drive_style);
        }
        else {
            color = context.getResources().getColor(R.color.green_drive_style);
        }
        progressArc.getPaint().setColor(color);
        backgroundArc.getPaint().setColor(context.getResources().getColor(R.color.shadow_drive_style));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This paint only fills the centre circle, which covers the inner part of both arcs.
        paint.setColor(Color.WHITE);
        backgroundArc.setBounds(0, 0,  this.getMeasuredHeight(), this.getMeasuredHeight());
        backgroundArc.draw(canvas);

        progressArc.setBounds(0, 0, this.getMeasuredHeight(), this.getMeasuredHeight());
        progressArc.draw(canvas);

        // The circle's radius is (h - circleWidth) / 2, so the visible ring is circleWidth / 2
        // wide. For example, with h = 200 and circleWidth = 100 the radius is 50, leaving a 50 px
        // ring. Both the centre and the radius use integer division.
        canvas.drawCircle(this.getMeasuredHeight() / 2, this.getMeasuredHeight() / 2, (this.getMeasuredHeight() - circleWidth) / 2, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // super.onMeasure runs right after this call and sets the final measured size using View's
        // default rules.
        setMeasuredDimension(width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAnimationDuration(int milis) {
        this.animationDuration = milis;
    }

    /**
     * Each call restarts the animation from an empty arc toward the new value.
     */
    public void setDrivestyle_progress(int drivestyle_progress) {
        progress = drivestyle_progress;
        animateProgress();
    }
}
