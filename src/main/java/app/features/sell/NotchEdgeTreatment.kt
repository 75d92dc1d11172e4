/*
 * Draws one edge of a Material shape with a rounded notch cut into it, and the notch opens or
 * closes as `interpolation` runs from 0 to 1. The path runs straight to the notch, then follows
 * three arcs: a small fillet, the notch circle and a second fillet. It then runs straight to the
 * end of the edge. All sizes are dp values turned into pixels once, when the object is built.
 */
package app.features.sell

import android.content.Context
import app.device.intDpToPx
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

class NotchEdgeTreatment(val context: Context): EdgeTreatment() {

    private val rightAngle = 90
    private val fullAngle = 180
    private val leftAngle = 270


    private val halfAngle = 180

    private val cutoutOffset = 2.intDpToPx(context).toFloat()

    private val edgeWidth = 2.intDpToPx(context).toFloat()
    private val cutoutSize = 60.intDpToPx(context).toFloat()
    private val minOffset = 0.intDpToPx(context).toFloat()
    private val innerOffset = 0.intDpToPx(context).toFloat()

    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {

        if (cutoutSize == 0f) { // no cutout: straight edge
            shapePath.lineTo(length, 0f)
            return
        }

        // The notch circle's radius is half of the cutout plus two edge widths. With cutoutSize 60
        // dp and edgeWidth 2 dp this gives (4 + 60) / 2 = 32 dp.
        var edgeWidth = (this.edgeWidth * 2 + cutoutSize) / 2.0f
        val currentCutoutOffset = cutoutOffset * interpolation
        // The circle's centre moves from a full radius above the edge (interpolation 0,
        // verticalOffset 32 dp) to minOffset (interpolation 1, which is 0 dp here).
        val verticalOffset = (
            + minOffset * interpolation
            + edgeWidth * (1 - interpolation)
            )


        // The notch sits a fixed 52 dp along the edge, so the `center` argument does not position
        // it.
        val cutoutCenter = 52.intDpToPx(context).toFloat()

        // At interpolation 0 the ratio is 32 / 32 = 1, so the notch is hidden and the edge is
        // drawn flat.
        if (verticalOffset / edgeWidth >= 1.0f) { // circle no longer reaches the edge: straight edge
            shapePath.lineTo(length, 0f)
            return
        }

        val cutoutRadius = edgeWidth + currentCutoutOffset
        val verticalOffsetPlusCutout = verticalOffset + currentCutoutOffset

        // This is the half-width of the notch where it meets the edge, measured from cutoutCenter.
        // At interpolation 1 it is sqrt(34² − 2²) ≈ 33.9 dp, which puts leftX and rightX about 18
        // dp and 86 dp along the edge.
        val expression = Math.sqrt((cutoutRadius * cutoutRadius - verticalOffsetPlusCutout * verticalOffsetPlusCutout).toDouble()).toFloat()

        val leftX = cutoutCenter - expression.toFloat()
        val rightX = cutoutCenter + expression.toFloat()

        // This is the angle each fillet turns through, about atan(33.9 / 2) ≈ 86.6° in the fully
        // open case. The notch arc then starts at 180 − 3.4 = 176.6° and sweeps 6.8 − 180 =
        // −173.2°.
        val arcAngle = Math.toDegrees(Math.atan((expression / verticalOffsetPlusCutout).toDouble())).toFloat()
        val startAngle = rightAngle - arcAngle
        val sweepAngle = startAngle * 2
        shapePath.lineTo(leftX, 0f)
        // The left fillet uses a circle of radius currentCutoutOffset whose top touches the edge
        // at leftX. It starts at 270°, the circle's top point, so the arc begins on the straight
        // line just drawn.
        shapePath.addArc(
            leftX - currentCutoutOffset,
            0f,
            leftX + currentCutoutOffset,
            currentCutoutOffset * 2,
            leftAngle - 0f,
            arcAngle
        )
        // The notch arc follows the circle of radius edgeWidth centred at (cutoutCenter,
        // −verticalOffset). Its negative sweep runs back from the left side of the circle to the
        // right side.
        shapePath.addArc(
            cutoutCenter - edgeWidth,
            -edgeWidth - verticalOffset,
            cutoutCenter + edgeWidth,
            edgeWidth - verticalOffset,
            halfAngle - startAngle,
            sweepAngle  - fullAngle
        )
        // The right fillet mirrors the left one. It starts arcAngle before 270° so that it ends at
        // the top of its circle, back on the edge at rightX.
        shapePath.addArc(
            rightX - currentCutoutOffset,
            0f,
            rightX + currentCutoutOffset,
            currentCutoutOffset * 2,
            leftAngle - arcAngle,
            arcAngle
        )

        // The edge is finished with a straight line to its full length.
        shapePath.lineTo(length, 0f)
    }
}
