/*
 * Time-based scroll animator with two modes. startScroll moves by a fixed delta over a set
 * duration through an Interpolator, or the viscous-fluid curve when none is given; fling derives
 * duration and distance from the velocity and follows a precomputed spline table, clamped to
 * bounds. Callers start a motion, then call computeScrollOffset each frame and read
 * getCurrX/getCurrY until it returns false. The spline table and curve scale are static and shared
 * by all instances.
 */
package app.dashboard.view.scroll;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class FlingScroller {
    /**
     * ln(0.75)/ln(0.9), about 2.73, the exponent that fling's duration and distance formulas are
     * built from.
     */
    private static float DECELERATION_RATE = (float) (Math.log(0.75d) / Math.log(0.9d));
    private static final int DEFAULT_DURATION = 250;
    private static final int MODE_FLING = 1;
    private static final int MODE_SCROLL = 0;
    private static final int NB_SAMPLES = 100;
    private static final float[] SPLINE_POSITIONS = new float[101];
    private static float splineNormalize;
    private static float splineScale;
    private float currVelocity;
    private int currX;
    private int currY;
    private float deceleration;
    private float deltaX;
    private float deltaY;
    private float durationReciprocal;
    private Interpolator interpolator;
    private boolean finished = true;
    private final float physicalCoeff;
    private int mode;
    private int startX;
    private int startY;
    private int finalX;
    private int finalY;
    private int minX;
    private int maxX;
    private int minY;
    private int maxY;
    private long startTime;
    private int duration;
    private boolean flywheel;
    /**
     * With INFLEXION, a fling at 2000 gives 0.4 × 2000 / 800 = 1, so l = 0, a 1000 ms duration and
     * an 800 px distance.
     */
    private static float referenceVelocity = 800.0f;
    /**
     * These are plain statics read by the static block below, so they must stay above it; placed
     * after it they would still be 0 when the table is built.
     */
    private static float INFLEXION = 0.4f;
    private static float INFLEXION_COMPLEMENT = 1.0f - INFLEXION;

    public FlingScroller(Context context) {
        this(context, null);
    }

    public FlingScroller(Context context, Interpolator interpolator) {
        this(context, interpolator, true);
    }

    public FlingScroller(Context context, Interpolator interpolator, boolean flywheel) {
        this.interpolator = interpolator;
        // Pixels per inch: density times 160, e.g. 320 at density 2.
        this.physicalCoeff = context.getResources().getDisplayMetrics().density * 160.0f;
        this.deceleration = computeDeceleration(ViewConfiguration.getScrollFriction());
        this.flywheel = flywheel;
    }

    // 386.0878 is the gravity of earth expressed in inches per second squared
    private float computeDeceleration(float friction) {
        // Pixels per second squared: at density 2 and friction 0.015, 320 × 386.0878 × 0.015 ≈
        // 1853. Only getCurrVelocity reads it; fling distances do not.
        return this.physicalCoeff * 386.0878f * friction;
    }

    public static float viscousFluid(float x) {
        float expInv;
        // Stretching by splineScale (8) puts the linear-minus-exponential branch on the first
        // eighth; both branches equal e^-1 (0.36787945) at x2 = 1, and 0.63212055 is 1 - e^-1, so
        // the curve is continuous.
        float x2 = x * splineScale;
        if (x2 < 1.0f) {
            expInv = x2 - (1.0f - ((float) Math.exp(-x2)));
        } else {
            expInv = ((1.0f - ((float) Math.exp(1.0f - x2))) * 0.63212055f) + 0.36787945f;
        }
        return expInv * splineNormalize;
    }

    // Precomputes the fling distance curve by bisection for each sample point
    static {
        // x_min is not reset between samples, so each bisection starts from the previous root as t
        // rises; a sample is stored once dx is within 1e-5 of t.
        float x_min = 0.0f;
        int i = 0;
        while (i <= NB_SAMPLES) {
            float t = i / 100.0f;
            float x_max = 1.0f;
            while (true) {
                float x = x_min + ((x_max - x_min) / 2.0f);
                float coef = 1.0f - x;
                float tx = 3.0f * x * coef;
                float xx = x * x * x;
                float collX = (INFLEXION * coef) + (INFLEXION_COMPLEMENT * x);
                float dx = (collX * tx) + xx;
                if (((double) Math.abs(dx - t)) < 1.0E-5d) {
                    SPLINE_POSITIONS[i] = tx + xx;
                    i++;
                    break;
                } else if (dx > t) {
                    x_max = x;
                } else {
                    x_min = x;
                }
            }
        }
        SPLINE_POSITIONS[NB_SAMPLES] = 1.0f;
        splineScale = 8.0f;
        // splineNormalize must be 1 before calling viscousFluid(1), which multiplies by it; the
        // reciprocal then makes viscousFluid(1) return exactly 1.
        splineNormalize = 1.0f;
        splineNormalize = 1.0f / viscousFluid(1.0f);
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final int getCurrX() {
        return this.currX;
    }

    public final int getCurrY() {
        return this.currY;
    }

    public float getCurrVelocity() {
        return this.currVelocity - ((this.deceleration * timePassed()) / 2000.0f);
    }

    public final int getStartX() {
        return this.startX;
    }

    public final int getStartY() {
        return this.startY;
    }

    public final int getFinalX() {
        return this.finalX;
    }

    public final int getFinalY() {
        return this.finalY;
    }

    public boolean computeScrollOffset() {
        float x;
        if (this.finished) {
            // Returns false only when already finished; the call that completes the motion still
            // returns true with the final position.
            return false;
        }
        int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime);
        if (timePassed < this.duration) {
            switch (this.mode) {
                case 0:
                    // Scroll mode: the elapsed fraction, mapped by the interpolator or
                    // viscousFluid, scales the fixed deltas.
                    float sc = timePassed * this.durationReciprocal;
                    Interpolator interpolator = this.interpolator;
                    if (interpolator == null) {
                        x = viscousFluid(sc);
                    } else {
                        x = interpolator.getInterpolation(sc);
                    }
                    this.currX = this.startX + Math.round(this.deltaX * x);
                    this.currY = this.startY + Math.round(this.deltaY * x);
                    break;
                case 1:
                    // Fling mode interpolates linearly between neighbouring samples: 257 of 1000
                    // ms gives position 25 and weight 0.7 between entries 25 and 26. Since
                    // timePassed < duration, position stays at most 99, so position + 1 is a valid
                    // index.
                    float t = (float) timePassed / this.duration;
                    int position = (int) (100.0f * t);
                    float t_inf = position / 100.0f;
                    float t_sup = (position + 1) / 100.0f;
                    float d_inf = SPLINE_POSITIONS[position];
                    float d_sup = SPLINE_POSITIONS[position + 1];
                    float distanceCoef = d_inf + ((t - t_inf) / (t_sup - t_inf)) * (d_sup - d_inf);
                    this.currX = this.startX + Math.round((this.finalX - this.startX) * distanceCoef);
                    // Clamped to the fling bounds; the fling ends early once both axes reach their
                    // targets.
                    this.currX = Math.min(this.currX, this.maxX);
                    this.currX = Math.max(this.currX, this.minX);
                    this.currY = this.startY + Math.round((this.finalY - this.startY) * distanceCoef);
                    this.currY = Math.min(this.currY, this.maxY);
                    this.currY = Math.max(this.currY, this.minY);
                    if (this.currX == this.finalX && this.currY == this.finalY) {
                        this.finished = true;
                        break;
                    }
            }
        } else {
            // Past the duration both coordinates snap to the targets; a zero duration lands here
            // on the first call.
            this.currX = this.finalX;
            this.currY = this.finalY;
            this.finished = true;
        }
        return true;
    }

    public void startScroll(int startX, int startY, int dx, int dy) {
        startScrollWithDuration(startX, startY, dx, dy, DEFAULT_DURATION);
    }

    public void startScrollWithDuration(int startX, int startY, int dx, int dy, int duration) {
        this.mode = 0;
        this.finished = false;
        this.duration = duration;
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        this.finalX = startX + dx;
        this.finalY = startY + dy;
        this.deltaX = dx;
        this.deltaY = dy;
        // Cached for scroll mode; a duration of 0 makes it infinite, but computeScrollOffset then
        // takes the snap branch.
        this.durationReciprocal = 1.0f / this.duration;
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        // Flywheel: while a fling runs, its current speed is projected onto the old direction and
        // added only when both axes keep the sign of the new velocity.
        if (this.flywheel && !this.finished) {
            float oldVel = getCurrVelocity();
            float dx = this.finalX - this.startX;
            float dy = this.finalY - this.startY;
            float hyp = (float) Math.sqrt((dx * dx) + (dy * dy));
            float dx2 = dx / hyp;
            float dy2 = dy / hyp;
            float xVel = dx2 * oldVel;
            float yVel = oldVel * dy2;
            if (Math.signum(velocityX) == Math.signum(xVel) && Math.signum(velocityY) == Math.signum(yVel)) {
                velocityX = (int) (velocityX + xVel);
                velocityY = (int) (velocityY + yVel);
            }
        }
        this.mode = 1;
        this.finished = false;
        float velocity = (float) Math.sqrt((velocityX * velocityX) + (velocityY * velocityY));
        this.currVelocity = velocity;
        // Example: velocity 4000 gives l = ln 2 ≈ 0.693, duration 1000 × e^(0.693 / 1.73) ≈ 1492
        // ms and distance 800 × e^(0.693 × 1.578) ≈ 2388 px. Zero velocity gives l = -∞, so both
        // are 0.
        double l = Math.log((INFLEXION * velocity) / referenceVelocity);
        this.duration = (int) (1000.0d * Math.exp(l / (DECELERATION_RATE - 1.0d)));
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        float coeffX = velocity == 0.0f ? 1.0f : velocityX / velocity;
        float coeffY = velocity == 0.0f ? 1.0f : velocityY / velocity;
        int totalDistance = (int) (referenceVelocity * Math.exp(l * (DECELERATION_RATE / (DECELERATION_RATE - 1.0d))));
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        // Targets are clamped to the bounds, so the fling stops at an edge rather than past it.
        this.finalX = startX + Math.round(totalDistance * coeffX);
        this.finalX = Math.min(this.finalX, this.maxX);
        this.finalX = Math.max(this.finalX, this.minX);
        this.finalY = Math.round(totalDistance * coeffY) + startY;
        this.finalY = Math.min(this.finalY, this.maxY);
        this.finalY = Math.max(this.finalY, this.minY);
    }

    public void setFinalX(int newX) {
        this.finalX = newX;
        // deltaX drives scroll mode, so a new target mid-scroll redirects it; fling mode reads
        // finalX directly.
        this.deltaX = this.finalX - this.startX;
        this.finished = false;
    }

    public void setFinalY(int newY) {
        this.finalY = newY;
        this.deltaY = this.finalY - this.startY;
        this.finished = false;
    }

    public boolean isScrollingInDirection(float xvel, float yvel) {
        // A zero velocity component matches only an axis with no movement, since signum(0) is 0.
        return !this.finished && Math.signum(xvel) == Math.signum((float) (this.finalX - this.startX)) && Math.signum(yvel) == Math.signum((float) (this.finalY - this.startY));
    }

    public final void setFriction(float friction) {
        this.deceleration = computeDeceleration(friction);
    }

    public int timePassed() {
        return (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime);
    }

    public void abortAnimation() {
        this.currX = this.finalX;
        this.currY = this.finalY;
        this.finished = true;
    }

    public void extendDuration(int extend) {
        int passed = timePassed();
        // The new duration counts from the original start time, so extend is added to the time
        // already passed, not to the old duration; scroll mode's reciprocal is refreshed to match.
        this.duration = passed + extend;
        this.durationReciprocal = 1.0f / this.duration;
        this.finished = false;
    }
}
