/*
 * Builds translucent red polygon options that approximate a fixed-radius circle around a location
 * for a Mapbox map, and keeps a selected flag. The location constructor fills polygonOptions once,
 * using points from circlePoints. The empty constructor leaves location null and the options
 * without points. isReady simply mirrors the selected flag, which setSelectedState changes.
 */
package app.map.overlay

import android.graphics.Color
import app.events2.LocationHolder
import com.mapbox.mapboxsdk.annotations.PolygonOptions
import com.mapbox.mapboxsdk.geometry.LatLng
import pl.lorletix.libraries.events.model.ILocation

class LocationCircle : LocationHolder {

    companion object {
        const val earthRadius = 6371000.0 //meters
        const val circleRadius = 4000.0
        private val fillColor = Color.parseColor("#e32c33")
    }

    var polygonOptions = PolygonOptions()
        private set
    override var location: ILocation? = null
    private var selected = false

    constructor(location: ILocation) {
        this.location = location
        polygonOptions = PolygonOptions()
        polygonOptions.alpha(0.3f)
        polygonOptions.strokeColor(fillColor)
        polygonOptions.fillColor(fillColor)
        polygonOptions.addAll(circlePoints(
            location = LatLng(location.latitude, location.longitude),
            radius = circleRadius))
    }

    constructor()

    // Points of a circle with the given radius (meters) around the location
    fun circlePoints(
        location: LatLng,
        radius: Double): List<LatLng> {
        // This gives 180 steps, so the range 0..180 makes 181 points, and the last equals the
        // first, closing the ring.
        val polygonPoints = Math.floor(360 / 2.0)
        // Angular distance in radians: 4000 m divided by the earth radius gives about 0.000628.
        val d = radius / earthRadius
        val lat1 = Math.PI * location.latitude / 180
        val lng1 = Math.PI * location.longitude / 180
        return (0..polygonPoints.toInt()).map {
            // The bearing advances 2 degrees per point, so it = 90 gives π, which is due south.
            val f = 2 * Math.PI * it / 180
            val latRad = Math.asin(
                Math.sin(lat1) * Math.cos(d)
                        + Math.cos(lat1) * Math.sin(d) * Math.cos(f)
            )
            val lonRad = lng1 + Math.atan2(
                Math.sin(f) * Math.sin(d) * Math.cos(lat1),
                Math.cos(d) - Math.sin(lat1) * Math.sin(latRad)
            )
            LatLng(180 * latRad / Math.PI, 180 * lonRad / Math.PI)
        }
    }

    override val isReady: Boolean
        get() = selected

    fun isSelectedState() = selected

    fun setSelectedState(selected: Boolean) {
        this.selected = selected
    }
}
