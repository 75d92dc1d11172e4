/*
 * Contract for overlay shapes: a size and position that anchorTo fills from a view, and a draw at
 * a given point.
 */
package app.poi.map.overlay

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.View

interface PoiOverlayShape {
    var width: Float
    var height: Float

    var position: PointF

    fun draw(canvas: Canvas, point: PointF, paint: Paint)

    fun anchorTo(view: View): PoiOverlayShape
}
