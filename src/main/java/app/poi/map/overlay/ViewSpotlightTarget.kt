/*
 * A rounded-rectangle highlight shape: anchorTo copies a view's size and window position into it,
 * and draw paints it at a given point.
 */
package app.poi.map.overlay

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.View

class ViewSpotlightTarget(
    override var width: Float,
    override var height: Float,
    override var position: PointF = PointF(width / 2, height / 2),
    private val radius: Float
) : PoiOverlayShape {

    /**
     * Draws the rectangle with its top-left corner at point, not at position, using radius for
     * both corner radii.
     */
    override fun draw(canvas: Canvas, point: PointF, paint: Paint) {
        val left = point.x
        val right = point.x + this@ViewSpotlightTarget.width
        val top = point.y
        val bottom = point.y + this@ViewSpotlightTarget.height
        val rect = RectF(left, top, right, bottom)
        canvas.drawRoundRect(
            rect,
            this@ViewSpotlightTarget.radius,
            this@ViewSpotlightTarget.radius, paint
        )
    }

    override fun anchorTo(view: View): PoiOverlayShape {
        val stratusBarHeight = getStatusBarHeight(
            view.resources)
        // Changes the existing position PointF in place and returns this. For example, a view at
        // window (16, 104) with a 48 px status bar yields position (16, 56).
        val xy = IntArray(2)
        view.getLocationInWindow(xy)
        // window coordinates shifted up by the status bar height
        position.x = xy[0].toFloat()
        position.y = (xy[1] - stratusBarHeight).toFloat()
        width = view.width.toFloat()
        height = view.height.toFloat()
        return this
    }

    /**
     * Looks up the system dimension by name. getIdentifier returns 0 when it doesn't exist, which
     * leaves the height at 0 and the y position unshifted.
     */
    private fun getStatusBarHeight(resources: Resources): Int {
        var result = 0
        val resourceId = resources
            .getIdentifier("status_bar_height",
                "dimen", "android")
        if (resourceId > 0) {
            result = resources
                .getDimensionPixelSize(resourceId)
        }
        return result
    }
}
