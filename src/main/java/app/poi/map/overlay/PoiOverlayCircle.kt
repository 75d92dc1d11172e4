/*
 * Draws a circle of fixed radius, centred on a rectangle of the given width and height. anchorTo
 * copies a view's window position, minus the status bar height, and the view's size into the
 * shape. draw centres the circle on the point it is passed, not on position.
 */
package app.poi.map.overlay

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.View

class PoiOverlayCircle(
        override var width: Float,
        override var height: Float,
        private val radius: Float,
        override var position: PointF = PointF(0f, 0f)
): PoiOverlayShape {

    override fun draw(canvas: Canvas, point: PointF, paint: Paint) {
        // For point (10, 20), width 40 and height 60, the centre is (30, 50).
        canvas.drawCircle(point.x + width/2, point.y + height/2, radius, paint)
    }

    private fun getStatusBarHeight(resources: Resources): Int {
        var result = 0
        // getIdentifier returns 0 when the resource is missing, so the height then stays 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    override fun anchorTo(view: View): PoiOverlayShape {
        val statusBarHeight = getStatusBarHeight(view.resources)

        val location = IntArray(2)
        view.getLocationInWindow(location)

        // Window position of the view, shifted up by the status bar height
        val locationX = location[0]
        // A view at window y 300 with a 63-pixel status bar gives position y 237.
        val locationY = location[1] - statusBarHeight

        position.x = locationX.toFloat()
        position.y = locationY.toFloat()

        width = view.width.toFloat()
        height = view.height.toFloat()

        return this
    }

}
