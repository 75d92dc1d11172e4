package app.map.camera

import android.content.Context
import app.device.intDpToPx
import app.log2.AppLogger
import app.map.gesture.q_2

class MapPadding(val map: q_2, val context: Context) : CameraPadding {
    var paddingLeft: Int = 0
    var paddingTop: Int = 0
    var paddingRight: Int = 0
    var paddingBottom: Int = 0

    /**
     * the second slot is not paddingTop: it is map.K() minus twice (paddingBottom + 36 dp in px),
     * and the last slot is always 0; e.g. K()=800, paddingBottom=100, 36 dp=108 px gives 800 -
     * 2*208 = 384
     */
    override fun getPaddings(): DoubleArray = doubleArrayOf(
            paddingLeft.toDouble(),
            (map.K().toInt() - 2 * (paddingBottom + intDpToPx(36, context))).toDouble(),
            paddingRight.toDouble(), 0.0)

    override fun reset() {
    }

    override fun refresh() {
        AppLogger.logDebug("MapPadding - clear map padding")
    }

    /**
     * paddingTop is stored but getPaddings does not use it
     */
    override fun setPaddings(paddingTop: Int, paddingBottom: Int, paddingLeft: Int, paddingRight: Int) {
        this.paddingTop = paddingTop
        this.paddingBottom = paddingBottom
        this.paddingLeft = paddingLeft
        this.paddingRight = paddingRight
        AppLogger.logDebug("MapPadding AndroidAuto - setMapPadding $paddingLeft $paddingTop $paddingRight $paddingBottom")
    }
}
