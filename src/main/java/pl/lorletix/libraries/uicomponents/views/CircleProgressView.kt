/*
 * Draws a full background ring, a progress arc that starts at the top, and the current time as a
 * number in the centre. Colours and stroke width come from XML attributes, with defaults. The
 * caller sets wholeTime first and then calls animateTo with each new time. Each call sets the arc
 * to its target angle plus one extra unit, then shrinks it by that unit over one second. The sizes
 * of the ring and the text are fixed from the first measured height.
 */
package pl.lorletix.libraries.uicomponents.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import pl.lorletix.libraries.uicomponents.R
import pl.lorletix.libraries.utils.kotlin.resolveColor

class CircleProgressView : View {

    private val backgroundPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.SQUARE
        isAntiAlias = true
        strokeJoin = Paint.Join.ROUND
        color = R.color.black_six_12.resolveColor()
    }
    /**
     * Degrees of the progress arc, written only by the animation listener and read in onDraw.
     */
    private var sweepAngle = 0f
    private val progressPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
        color = R.color.lipstick.resolveColor()
    }
    private var strokeWidth: Float = 0f
    private var wholeTime: Int = 0
    /**
     * The number drawn in the centre, which is the last value passed to animateTo.
     */
    private var currentTime = 0

    private var targetAngle: Float = 0f
    private var animator: Animator? = null


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CircleProgressView,
                0, 0)
        try {
            backgroundPaint.color = typedArray.getColor(
                    R.styleable.CircleProgressView_circleProgressBackgroundColor,
                    R.color.black_six_12.resolveColor()
            )
            progressPaint.color = typedArray.getColor(
                    R.styleable.CircleProgressView_circleProgressColor,
                    R.color.lipstick.resolveColor()
            )
            // When the attribute is absent, the stroke width defaults to 100 pixels.
            strokeWidth = typedArray.getDimension(R.styleable.CircleProgressView_circleProgressWidth, 100f)
        } finally {
            typedArray.recycle()
        }
        progressPaint.strokeWidth = strokeWidth
        backgroundPaint.strokeWidth = strokeWidth
    }

    /**
     * A height-by-height square anchored at the top-left, inset by half the stroke so the stroke
     * stays inside it. For example, height 200 and stroke 20 give 10,10 to 190,190. It is computed
     * lazily at first draw, so later measures keep this size.
     */
    private val bounds: RectF by lazy {
        val rectF = RectF(0f, 0f, measuredHeight.toFloat(), measuredHeight.toFloat())
        rectF.inset(strokeWidth / 2, strokeWidth / 2)
        rectF
    }

    /**
     * animateTo divides by this value, so it must be set to a non-zero value first.
     */
    fun setWholeTime(wholeTime: Int) {
        this.wholeTime = wholeTime
    }

    fun animateTo(targetTime: Int) {
        // For example, wholeTime 60 and targetTime 15 give targetAngle 90 and oneSecondAngle 6.
        targetAngle = (targetTime.toFloat() / wholeTime.toFloat()) * 360f
        val oneSecondAngle = (1f / wholeTime.toFloat()) * 360f
        currentTime = targetTime
        // Cancels any earlier animation, so only one listener writes sweepAngle at a time.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(targetAngle + oneSecondAngle).apply {
            interpolator = DecelerateInterpolator()
            duration = 1000
            addUpdateListener {
                // Progress comes from the elapsed play time rather than the animated value, so the
                // sweep shrinks linearly over the 1000 ms.
                val timeValue = it.currentPlayTime
                val fraction = timeValue.toFloat() / it.duration
                val time = fraction * oneSecondAngle
                // With 90 and 6 the sweep runs from 95 down to 89 degrees. A zero target keeps the
                // arc empty.
                sweepAngle = if (targetAngle != 0f) targetAngle - 1 + oneSecondAngle - time else 0f
                invalidate()
            }
        }
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the running animation, so it no longer invalidates a detached view.
        animator?.removeAllListeners()
        animator?.cancel()
    }

    private val textPaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            // The text size is a quarter of the height, fixed when the text is first drawn.
            textSize = (measuredHeight / 4).toFloat()
            color = R.color.colorOnSurface.resolveColor()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // An angle of -90 starts at twelve o'clock, and positive sweeps go clockwise.
        canvas.drawArc(bounds, -90f, 360f, false, backgroundPaint)
        canvas.drawArc(bounds, -90f, sweepAngle, false, progressPaint)
        // The text is centred horizontally by Align.CENTER, and its baseline sits at height/1.72,
        // a little below the middle; for example, height 172 puts it at 100.
        canvas.drawText(currentTime.toString(), (measuredWidth / 2).toFloat(), (measuredHeight / 1.72).toFloat(), textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun reset() {
    }
}
