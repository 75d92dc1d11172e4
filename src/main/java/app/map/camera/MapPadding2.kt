/*
 * Stores top, bottom, left and right padding and pushes them to the map.
 */
package app.map.camera

import android.content.Context
import com.mapbox.mapboxsdk.maps.MapboxMap

class MapPadding2(
    val map: MapboxMap,
    val context: Context) : CameraPadding {

    var top = 0
    var bottom = 0
    var left = 0
    var right = 0

    override fun reset() {
        // The map call takes the values in left, top, right, bottom order, not the order
        // setPaddings receives them.
        map.setPadding(left, top, right, bottom)
    }

    override fun setPaddings(top: Int, bottom: Int, left: Int, right: Int) {
        this.top = top
        this.bottom = bottom
        this.left = left
        this.right = right
        // Applied immediately after storing, so the map matches the fields.
        reset()
    }

    override fun refresh() {

    }

    override fun getPaddings(): DoubleArray {
        return DoubleArray(0)
    }

}
