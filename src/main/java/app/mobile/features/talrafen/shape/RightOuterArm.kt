/*
 * Edge treatment that adds one half-circle of radius thickness (8 dp) at a fixed offset right of
 * the edge centre, whatever the edge length.
 */
package app.mobile.features.talrafen.shape

import app.device.intDpToPx
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

class RightOuterArm() : EdgeTreatment() {

    val thickness = 8.intDpToPx().toFloat()
    private val sweepAngle = 180f

    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {

        // The offset is 76 dp plus 1.5 times 8 dp, so about 88 dp right of the centre.
        val start = center + 76.intDpToPx() + thickness * 1.5f
        shapePath.addArc(
                start - thickness, -thickness, start + thickness, thickness,
                sweepAngle, -sweepAngle)
    }
}
