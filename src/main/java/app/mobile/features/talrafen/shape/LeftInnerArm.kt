/*
 * Edge treatment that adds one half-circle of radius thickness (8 dp), placed a quarter of the
 * edge length left of the edge centre.
 */
package app.mobile.features.talrafen.shape

import app.device.intDpToPx
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

class LeftInnerArm() : EdgeTreatment() {

    val thickness = 8.intDpToPx().toFloat()
    private val sweepAngle = 180f

    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {

        // With length 400 and center 200, the arc centres at x 100 and sweeps -180 degrees from
        // its 180-degree point.
        val start = center - length / 4
        shapePath.addArc(
                start - thickness, -thickness, start + thickness, thickness,
                sweepAngle, -sweepAngle)
    }
}
