/*
 * Tests points against the close-target rectangle, which is computed from ScreenBoundsFactory on
 * first use and then kept, and tells which half of the screen a point lies on.
 */
package overlay

import android.content.res.Resources
import android.graphics.Point
import android.graphics.PointF

object ScreenGeometry{

    private val bounds by lazy(ScreenBoundsFactory)

    /**
     * Checks left, right and top only, so any y at or below the top edge counts.
     */
    fun isInsideArea(x: Int, y: Int): Boolean = bounds.run { x >= left && x < right && y >= top }

    fun containsPoint(position: Point): Boolean {
        val point = PointF(position)
        return bounds.contains(point.x, point.y)
    }

    fun containsPointF(position: PointF): Boolean = bounds.contains(position.x, position.y)

    /**
     * The middle column counts as the left half: with a width of 1080, x = 540 returns true.
     */
    fun isXOnLeftHalf(x: Int): Boolean {
        val middle = Resources.getSystem().displayMetrics.widthPixels / 2
        return x <= middle
    }

    fun isPointOnLeftHalf(position: PointF): Boolean = isXOnLeftHalf(position.x.toInt())
}
