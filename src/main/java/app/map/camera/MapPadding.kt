/*
 * Two CameraPadding implementations store left, top, right and bottom padding. Both report a
 * camera padding array of left, map height minus twice (bottom + 36 dp), right and 0. MapPadding
 * also applies that padding to the map, but only through reset, and it re-applies on setPaddings
 * only after a first reset. refresh zeroes the map padding and clears that state.
 * AndroidAutoPadding only stores and reports values and never calls setPadding on the map.
 */
package app.map.camera

import android.content.Context
import app.device.intDpToPx
import app.log2.AppLogger
import com.mapbox.mapboxsdk.maps.MapboxMap
import pl.lorletix.libraries.utils.kotlin.isPortrait

class AndroidAutoPadding(val map: MapboxMap, val context: Context) : CameraPadding {
    var paddingLeft: Int = 0
    var paddingTop: Int = 0
    var paddingRight: Int = 0
    var paddingBottom: Int = 0

    /**
     * the second slot is not paddingTop: it is map.height minus twice (paddingBottom + 36 dp in px),
     * and the last slot is always 0; e.g. K()=800, paddingBottom=100, 36 dp=108 px gives 800 -
     * 2*208 = 384
     */
    override fun getPaddings(): DoubleArray = doubleArrayOf(
            paddingLeft.toDouble(),
            (map.height.toInt() - 2 * (paddingBottom + intDpToPx(36, context))).toDouble(),
            paddingRight.toDouble(), 0.0)

    /**
     * Empty, so unlike MapPadding nothing is applied to the map here.
     */
    override fun reset() {
    }

    override fun refresh() {
        AppLogger.logDebug("MapPadding - clear map padding")
    }

    override fun setPaddings(paddingTop: Int, paddingBottom: Int, paddingLeft: Int, paddingRight: Int) {
        this.paddingTop = paddingTop
        this.paddingBottom = paddingBottom
        this.paddingLeft = paddingLeft
        this.paddingRight = paddingRight
        AppLogger.logDebug("MapPadding AndroidAuto - setMapPadding $paddingLeft $paddingTop $paddingRight $paddingBottom")
    }
}

class MapPadding(val map: MapboxMap, val context: Context): CameraPadding {

    var paddingTop = 0
    var paddingBottom = 0
    var paddingLeft = 0
    var paddingRight = 0
    /**
     * Set by applyPadding and cleared by refresh; while false, setPaddings only stores the values.
     */
    var paddingApplied = false

    /**
     * Top padding is height minus 2*(bottom + 36 dp in px); for example height 1000, bottom 50 and
     * 36 dp = 96 px gives 1000 - 292 = 708. Portrait sets left and right to 0, and bottom is
     * always 0.
     */
    private fun applyPadding(height: Int) {
        val additionalPadding = paddingBottom
        val iconHeight = 36.intDpToPx(context)
        if (context.isPortrait()) {
            AppLogger.logDebug("MapPadding - portrait")
            map.setPadding(0, height - (additionalPadding + iconHeight) * 2, 0, 0)
        } else {
            map.setPadding(paddingLeft, height - (additionalPadding + iconHeight) * 2, paddingRight, 0)
            AppLogger.logDebug("MapPadding - other $paddingLeft $paddingTop $paddingRight $paddingBottom")
        }
        paddingApplied = true
    }

    /**
     * Parameters come in the order top, bottom, left, right, unlike the map's setPadding, which
     * takes left, top, right, bottom.
     */
    override fun setPaddings(top: Int, bottom: Int, left: Int, right: Int) {
        paddingTop = top
        paddingBottom = bottom
        paddingLeft = left
        paddingRight = right
        if(paddingApplied) {
            AppLogger.logDebug("MapPadding - setMapPadding $left $top $right $bottom")
            // Re-applies at once only if padding is already on the map, so after refresh the map
            // keeps zero padding until reset is called.
            reset()
        }
    }

    override fun reset() {
        applyPadding(map.height.toInt())
    }

    override fun refresh() {
        AppLogger.logDebug("MapPadding - clear map padding")
        paddingApplied = false
        map.setPadding(0,0,0,0)
    }

    /**
     * Same formula as applyPadding, but left and right are always reported, even in portrait where
     * the map receives 0 for both.
     */
    override fun getPaddings(): DoubleArray {
        val height = map.height.toInt()
        val additionalPadding = paddingBottom
        val iconHeight = 36.intDpToPx(context)
        return doubleArrayOf(paddingLeft.toDouble(), (height - (additionalPadding + iconHeight) * 2).toDouble(), paddingRight.toDouble(), 0.toDouble())
    }
}
