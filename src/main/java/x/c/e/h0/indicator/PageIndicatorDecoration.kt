/*
 * Draws page indicator dots beneath a horizontal RecyclerView. getItemOffsets reserves a strip
 * under every item, and onDraw centres one inactive dot per adapter item in that strip. It then
 * overlays one active dot that slides from the first visible item's dot toward the next one as
 * that item scrolls off. Both draw helpers share one Paint, and each sets its colour before
 * drawing. The list needs a LinearLayoutManager.
 */
package x.c.e.h0.indicator

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PageIndicatorDecoration(
    @ColorInt val colorActive: Int,
    @ColorInt val colorInactive: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * dp values are turned into pixels; at density 2 this gives a 32 px offset, 8 px dots and 16
     * px gaps.
     */
    private val bottomOffset = (16 * DENSITY).toInt()
    private val strokeWidth = 4f * DENSITY
    private val dotDiameter = 4f * DENSITY
    private val dotGap = 8f * DENSITY

    private val interpolator: Interpolator = AccelerateDecelerateInterpolator()
    /**
     * The stroke is as wide as a dot, so a circle of radius dotDiameter/2 stroked this way paints
     * a solid disc reaching out to dotDiameter from the centre.
     */
    private val paint: Paint = Paint().apply {
        strokeWidth = this@PageIndicatorDecoration.strokeWidth
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = bottomOffset
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val itemCount = parent.adapter?.itemCount ?: 0

        // center horizontally, calculate width and subtract half from center
        val totalLength = dotDiameter * itemCount
        // The gap count is clamped at zero so an empty adapter gives no negative width; with 3
        // items at density 1 the total is 12 + 16 = 28, and a 300 px wide list starts the row at
        // 136.
        val paddingBetweenItems = (0.coerceAtLeast(itemCount - 1) * dotGap)
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

        // Vertical centre of the strip reserved by getItemOffsets.
        val indicatorPosY = parent.height - bottomOffset / 2f

        drawInactiveDots(c, indicatorStartX, indicatorPosY, itemCount)

        // The cast throws if the list uses any other layout manager.
        val layoutManager = parent.layoutManager as LinearLayoutManager

        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // With nothing visible, only the inactive dots are drawn.
        if (firstVisiblePosition == RecyclerView.NO_POSITION) return

        val firstVisibleComplete = layoutManager.findViewByPosition(firstVisiblePosition)!!
        val right = firstVisibleComplete.right
        // Fraction of the first visible item scrolled off the left edge: left -150 with width 300
        // gives 0.5, which the interpolator maps to 0.5; left 0 gives 0.
        val progress = interpolator.getInterpolation(firstVisibleComplete.left * -1 / firstVisibleComplete.width.toFloat())

        drawHighlightDot(c, indicatorStartX, indicatorPosY, firstVisiblePosition, progress)
    }

    private fun drawHighlightDot(
        canvas: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        highlightPosition: Int,
        progress: Float,
    ) {
        paint.color = colorActive

        // width of item indicator including padding
        val itemWidth = dotDiameter + dotGap
        // Both branches give the same centre when progress is 0; otherwise the dot moves progress
        // × itemWidth toward the next one, for example position 1 at 0.5 on density 1: 136 + 12 +
        // 6 = 154.
        if (progress == 0f) {
            // no partial scroll occurred
            val highlightStart = indicatorStartX + itemWidth * highlightPosition
            canvas.drawCircle(highlightStart, indicatorPosY, dotDiameter / 2.0f, paint)
        } else {
            val highlightStart = indicatorStartX + itemWidth * highlightPosition
            // calculate partial highlight
            val partialLength = dotDiameter * progress + dotGap * progress

            canvas.drawCircle(
                highlightStart + partialLength,
                indicatorPosY, dotDiameter / 2.0f, paint
            )
        }
    }

    private fun drawInactiveDots(canvas: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {
        paint.color = colorInactive

        val itemWidth = dotDiameter + dotGap
        var start = indicatorStartX
        // drawCircle takes a centre, so the first dot's centre sits at indicatorStartX and each
        // later one is one itemWidth further.
        for (i in 0 until itemCount) {
            canvas.drawCircle(start, indicatorPosY, dotDiameter / 2.0f, paint)
            start += itemWidth
        }
    }

    companion object {
        /**
         * Uses the system display density, read once, rather than a per-context value.
         */
        private val DENSITY = Resources.getSystem().displayMetrics.density
    }
}
