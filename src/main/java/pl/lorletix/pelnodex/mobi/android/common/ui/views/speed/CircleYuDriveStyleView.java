/*
 * Draws a circular drive-style gauge: a white disc whose upper half holds five green segments and
 * whose lower half holds five red ones, each 36 degrees and filling outward from the left side,
 * with thin separators and a primaryColor center that leaves only a 6dp outer ring showing.
 * Callers push counts through updateGreens and updateReds, which animate, or through setGreens and
 * setReds, which color the arcs after 400 ms. greenCount and redCount keep the last value, so each
 * update can decide whether to grow, reset or clear. Animations play one at a time through
 * animationQueue. All geometry uses the measured height, so the circle's diameter is the view's
 * height, anchored top-left.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views.speed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayDeque;
import java.util.Queue;

import app.device.TextHelper;
import app.ui.animation.CircleArcAnimation;

import pl.lorletix.pelnodex.mobi.android.core.R;

public class CircleYuDriveStyleView extends RelativeLayout {
    /**
     * Green arc n starts at 180 + 36(n−1) degrees and sweeps 36 clockwise, so greenArc1 covers 180
     * to 216 at the left and greenArc5 covers 324 to 360.
     */
    private ShapeDrawable greenArc1;
    private ShapeDrawable greenArc2;
    private ShapeDrawable greenArc3;
    private ShapeDrawable greenArc4;
    private ShapeDrawable greenArc5;

    /**
     * Red arcs mirror the greens below the center: arc n starts at 180 − 36(n−1) and sweeps −36,
     * e.g. redArc2 covers 144 down to 108.
     */
    private ShapeDrawable redArc1;
    private ShapeDrawable redArc2;
    private ShapeDrawable redArc3;
    private ShapeDrawable redArc4;
    private ShapeDrawable redArc5;

    private static final int ARC_36 = 36;
    private static final int ARC_180 = 180;
    private static final int ARC_216 = 216;
    private static final int ARC_252 = 252;
    private static final int ARC_288 = 288;
    private static final int ARC_324 = 324;

    /**
     * Despite the prefix these are positive start angles; only the sweep passed in createSegments
     * is negated.
     */
    private static final int NEGATIVE_ARC_180 = 180;
    private static final int NEGATIVE_ARC_144 = 144;
    private static final int NEGATIVE_ARC_108 = 108;
    private static final int NEGATIVE_ARC_72 = 72;
    private static final int NEGATIVE_ARC_36 = 36;
    private static final int MIN_COUNT = 1;

    /**
     * Same start angles as createSegments uses for green arc pIndex; indices outside 1 to 5 give
     * 0.
     */
    public int getGreenStartAngle(int pIndex) {
        switch (pIndex) {
            case 1:
                return ARC_180;
            case 2:
                return ARC_216;
            case 3:
                return ARC_252;
            case 4:
                return ARC_288;
            case 5:
                return ARC_324;
            default:
                return 0;
        }
    }

    /**
     * Same start angles as createSegments uses for red arc pIndex; indices outside 1 to 5 give 0.
     */
    public int getRedStartAngle(int pIndex) {
        switch (pIndex) {
            case 1:
                return NEGATIVE_ARC_180;
            case 2:
                return NEGATIVE_ARC_144;
            case 3:
                return NEGATIVE_ARC_108;
            case 4:
                return NEGATIVE_ARC_72;
            case 5:
                return NEGATIVE_ARC_36;

            default:
                return 0;
        }
    }

    private int correctColor;

    private int incorrectColor;

    private Paint paint;

    /**
     * Created without a Looper, so it posts to the thread that built the view.
     */
    private final Handler handler;

    public final float ringWidth = 20;

    public final int segmentCount = 40;

    private int primaryColor;

    /**
     * Last green value reported as filled; updateGreens compares each new value with it to choose
     * reset, grow or clear.
     */
    private int greenCount = 0;

    private int redCount = 0;

    /**
     * The head is the animation now playing; the listener removes it when it ends and starts the
     * next.
     */
    private Queue<Animation> animationQueue = new ArrayDeque<>();

    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            animationQueue.remove();

            if (!animationQueue.isEmpty()) {
                startAnimation(animationQueue.peek());
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Sweep of one segment in degrees.
     */
    public static int getANGLE() {
        return ARC_36;
    }

    public CircleYuDriveStyleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Both colors fall back to black when the attribute is missing.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CircleYuDriveStyleView,
                0, 0);

        try {
            correctColor = a.getColor(R.styleable.CircleYuDriveStyleView_correctColor, Color.BLACK);
            incorrectColor = a.getColor(R.styleable.CircleYuDriveStyleView_incorrectColor, Color.BLACK);
        } finally {
            a.recycle();
        }

        handler = new Handler();

        // A ViewGroup skips onDraw unless this flag is cleared.
        setWillNotDraw(false);

        primaryColor = ContextCompat.getColor(getContext(), R.color.new_look_primary_color_bright);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);

        createSegments();
    }

    /**
     * Posts one runnable per index from pCount down to 1, all with the same 400 ms delay, so the
     * arcs change together rather than one by one; each gets incorrectColor and a full-height
     * square as bounds. pCount above 5 reaches indices where getRedArc returns null, and zero or
     * less posts nothing.
     */
    private void colorRedSegments(int pCount) {
        for (int i = pCount; i > 0; i--) {
            final int index = i;

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getRedArc(index).getPaint().setColor(incorrectColor);
                    getRedArc(index).setBounds(0, 0, getMeasuredHeight(), getMeasuredHeight());
                    postInvalidate();
                }
            }, 400);
        }
    }

    private void createSegments() {
        greenArc1 = new ShapeDrawable(new ArcShape(ARC_180, ARC_36));
        greenArc1.getPaint().setColor(Color.WHITE);
        greenArc2 = new ShapeDrawable(new ArcShape(ARC_216, ARC_36));
        greenArc2.getPaint().setColor(Color.WHITE);
        greenArc3 = new ShapeDrawable(new ArcShape(ARC_252, ARC_36));
        greenArc3.getPaint().setColor(Color.WHITE);
        greenArc4 = new ShapeDrawable(new ArcShape(ARC_288, ARC_36));
        greenArc4.getPaint().setColor(Color.WHITE);
        greenArc5 = new ShapeDrawable(new ArcShape(ARC_324, ARC_36));
        greenArc5.getPaint().setColor(Color.WHITE);

        redArc1 = new ShapeDrawable(new ArcShape(NEGATIVE_ARC_180, -ARC_36));
        redArc1.getPaint().setColor(Color.WHITE);
        redArc2 = new ShapeDrawable(new ArcShape(NEGATIVE_ARC_144, -ARC_36));
        redArc2.getPaint().setColor(Color.WHITE);
        redArc3 = new ShapeDrawable(new ArcShape(NEGATIVE_ARC_108, -ARC_36));
        redArc3.getPaint().setColor(Color.WHITE);
        redArc4 = new ShapeDrawable(new ArcShape(NEGATIVE_ARC_72, -ARC_36));
        redArc4.getPaint().setColor(Color.WHITE);
        redArc5 = new ShapeDrawable(new ArcShape(NEGATIVE_ARC_36, -ARC_36));
        redArc5.getPaint().setColor(Color.WHITE);
    }

    /**
     * Adding to the queue before startAnimation keeps the head equal to the playing animation; if
     * another is already queued this one waits for the listener to start it.
     */
    private void queueGreenAnimation(int pSteps) {
        CircleArcAnimation animation = new CircleArcAnimation(this, pSteps, true, false);
        animation.setDuration(800);
        animation.setAnimationListener(animationListener);

        if (animationQueue.isEmpty()) {
            animationQueue.add(animation);
            startAnimation(animation);
        } else {
            animationQueue.add(animation);
        }
    }

    /**
     * Same queuing as queueGreenAnimation, with the third flag false; clearReds differs only in
     * its last flag.
     */
    private void queueRedAnimation(int pSteps) {
        CircleArcAnimation animation = new CircleArcAnimation(this, pSteps, false, false);
        animation.setAnimationListener(animationListener);
        animation.setDuration(800);

        if (animationQueue.isEmpty()) {
            animationQueue.add(animation);
            startAnimation(animation);
        } else {
            animationQueue.add(animation);
        }
    }

    /**
     * The colors change only when the handler runs the runnable, while the redraw is requested
     * right away.
     */
    private void resetGreenColors() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                greenArc1.getPaint().setColor(Color.WHITE);
                greenArc2.getPaint().setColor(Color.WHITE);
                greenArc3.getPaint().setColor(Color.WHITE);
                greenArc4.getPaint().setColor(Color.WHITE);
                greenArc5.getPaint().setColor(Color.WHITE);
            }
        });
        postInvalidate();
    }

    private void resetRedColors() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                redArc1.getPaint().setColor(Color.WHITE);
                redArc2.getPaint().setColor(Color.WHITE);
                redArc3.getPaint().setColor(Color.WHITE);
                redArc4.getPaint().setColor(Color.WHITE);
                redArc5.getPaint().setColor(Color.WHITE);
            }
        });
        postInvalidate();
    }

    /**
     * Scales by densityDpi / 160; e.g. at 480 dpi, 6dp gives 18px.
     */
    private static float dpToPx(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().densityDpi;
        return dp * (density / 160f);
    }

    /**
     * Queues an animation for the current count, then whitens arcs greenCount − 1 down to 1 right
     * away: with greenCount 4, arcs 3, 2 and 1 turn white and arc 4 keeps its color. Does nothing
     * when greenCount is 0.
     */
    private void clearGreens() {
        if (greenCount > 0) {
            CircleArcAnimation animation = new CircleArcAnimation(this, greenCount, true, true);
            animation.setAnimationListener(animationListener);
            animation.setDuration(800);

            if (animationQueue.isEmpty()) {
                animationQueue.add(animation);
                startAnimation(animation);
            } else {
                animationQueue.add(animation);
            }

            for (int i = greenCount - 1; i > 0; i--) {
                getGreenArc(i).getPaint().setColor(Color.WHITE);
            }

            greenCount = 0;
        }
    }

    /**
     * Queues the animation but leaves redCount and the arc colors unchanged; updateReds stores the
     * new count afterwards.
     */
    private void clearReds() {
        if (redCount > 0) {
            CircleArcAnimation animation = new CircleArcAnimation(this, redCount, false, true);
            animation.setAnimationListener(animationListener);
            animation.setDuration(800);

            if (animationQueue.isEmpty()) {
                animationQueue.add(animation);
                startAnimation(animation);
            } else {
                animationQueue.add(animation);
            }
        }
    }

    /**
     * Same posting as colorRedSegments, using correctColor; pCount must stay within 1 to 5 for
     * getGreenArc to return an arc.
     */
    private void colorGreenSegments(int pCount) {
        for (int i = pCount; i > 0; i--) {
            final int index = i;

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getGreenArc(index).getPaint().setColor(correctColor);
                    getGreenArc(index).setBounds(0, 0, getMeasuredHeight(), getMeasuredHeight());
                    postInvalidate();
                }
            }, 400);
        }
    }

    /**
     * Looks the TextView up among the children on each call.
     */
    public void setDriveStyleNegativeCount(int pCount) {
        TextHelper.setTextIfChanged(((TextView) findViewById(R.id.tv_circle_drivestyle_negative_count)), String.valueOf(pCount));
    }

    public void setDriveStylePositiveCount(int pCount) {
        TextHelper.setTextIfChanged(((TextView) findViewById(R.id.tv_circle_drivestyle_positive_count)), String.valueOf(pCount));
    }

    /**
     * Traces: 0 resets the colors with no animation; from 3 to 2 the colors reset and the count
     * drops to 0, then 2 > 0 queues a fresh two-step animation; −1 plays the clearing animation; a
     * larger value queues growth; an equal value only stores it.
     */
    public void updateGreens(int pSteps) {
        if (pSteps == 0) {
            resetGreenColors();
            greenCount = 0;
            return;
        }

        if (pSteps < greenCount && pSteps != -1) {
            resetGreenColors();
            greenCount = 0;
        }

        // -1 animates the current greens away
        if (pSteps == -1) {
            clearGreens();
            return;
        }

        if (pSteps > greenCount) {
            queueGreenAnimation(pSteps);
        }

        greenCount = pSteps;
    }

    /**
     * Example: from 3 to 1, a clearing animation for 3 is queued, no growth animation follows, and
     * redCount becomes 1; from 1 to 4, only a growth animation for 4 is queued.
     */
    public void updateReds(int pSteps) {
        if (pSteps < redCount) {
            clearReds();
        }

        if (pSteps > redCount) {
            queueRedAnimation(pSteps);
        }

        redCount = pSteps;
    }

    public int getCorrectColor() {
        return correctColor;
    }

    public int getIncorrectColor() {
        return incorrectColor;
    }

    public int getPreviousGreens() {
        return greenCount;
    }

    /**
     * Fades the glow in over 300 ms, then after a 1 s pause fades it out over 1 s; a null image
     * does nothing.
     */
    public void showGlow(int pCount, final ImageView pImage) {
        if (pImage != null) {
            // A positive pCount gives the correct glow; otherwise it is correct only when redCount
            // exceeds the magnitude, e.g. pCount −2 with redCount 3 gives correct, with redCount 2
            // gives incorrect.
            int resource = (pCount > 0 || pCount <= 0 && redCount > Math.abs(pCount)) ? R.drawable.background_glow_correct : R.drawable.background_glow_incorrect;
            pImage.setImageResource(resource);
            pImage.animate()
                    .setStartDelay(0)
                    .alpha(1)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // A view's ViewPropertyAnimator keeps its listener between animations,
                            // so clearing it here stops this fade-out from triggering
                            // onAnimationEnd again.
                            pImage.animate()
                                    .setStartDelay(1000)
                                    .alpha(0)
                                    .setDuration(1000)
                                    .setInterpolator(new LinearInterpolator())
                                    .setListener(null);
                        }
                    });
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Order matters: white disc, then the arcs, then separators and inner disc on top. An arc
        // only shows once it has bounds, which colorGreenSegments and colorRedSegments set.
        paint.setColor(Color.WHITE);
        canvas.drawCircle(getMeasuredHeight() / 2, getMeasuredHeight() / 2, getMeasuredHeight() / 2, paint);

        greenArc1.draw(canvas);
        greenArc2.draw(canvas);
        greenArc3.draw(canvas);
        greenArc4.draw(canvas);
        greenArc5.draw(canvas);

        redArc1.draw(canvas);
        redArc2.draw(canvas);
        redArc3.draw(canvas);
        redArc4.draw(canvas);
        redArc5.draw(canvas);

        // Each 1° wedge from 36k − 1 straddles the boundary between two segments; the last sweeps
        // 2° from 359 across 0. The inner disc drawn next hides the wedges except inside the ring.
        RectF rectF = new RectF(0f, 0f, getMeasuredHeight(), getMeasuredHeight());
        paint.setColor(primaryColor);
        canvas.drawArc(rectF, 35, 1, true, paint);
        canvas.drawArc(rectF, 71, 1, true, paint);
        canvas.drawArc(rectF, 107, 1, true, paint);
        canvas.drawArc(rectF, 143, 1, true, paint);
        canvas.drawArc(rectF, 179, 1, true, paint);

        canvas.drawArc(rectF, 215, 1, true, paint);
        canvas.drawArc(rectF, 251, 1, true, paint);
        canvas.drawArc(rectF, 287, 1, true, paint);
        canvas.drawArc(rectF, 323, 1, true, paint);
        canvas.drawArc(rectF, 359, 2, true, paint);

        // Radius is half the height minus 6dp, leaving a 6dp ring of segments visible.
        canvas.drawCircle(getMeasuredHeight()/2, getMeasuredHeight()/2, (getMeasuredHeight()/2 - (dpToPx(6, getContext()))), paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns null for indices outside 1 to 5.
     */
    public ShapeDrawable getGreenArc(int pType) {
        switch (pType) {
            case 1:
                return greenArc1;
            case 2:
                return greenArc2;
            case 3:
                return greenArc3;

            case 4:
                return greenArc4;

            case 5:
                return greenArc5;

        }

        return null;
    }

    /**
     * Returns null for indices outside 1 to 5.
     */
    public ShapeDrawable getRedArc(int pType) {
        switch (pType) {
            case 1:
                return redArc1;
            case 2:
                return redArc2;
            case 3:
                return redArc3;

            case 4:
                return redArc4;

            case 5:
                return redArc5;

        }

        return null;
    }

    /**
     * The arcs are colored after 400 ms, but greenCount is updated at once, so an updateGreens
     * call in between already compares against the new count.
     */
    public void setGreens(int count) {
        colorGreenSegments(count);
        greenCount = count;
    }

    /**
     * As setGreens: redCount changes at once, and the red coloring lands after 400 ms.
     */
    public void setReds(int count) {
        colorRedSegments(count);
        redCount = count;
    }
}
