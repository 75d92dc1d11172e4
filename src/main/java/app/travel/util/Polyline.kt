/*
 * Converts between polyline strings and coordinate lists at precision 6. GeoJSON points take
 * longitude first, while the app's types take latitude first.
 */
package app.travel.util

import app.navigation.point.GeoPoint
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import pl.lorletix.libraries.events.model.SimpleLocation

fun String.decodePolyline(): List<SimpleLocation> = LineString.fromPolyline(this, 6).coordinates().map {
    SimpleLocation(it.latitude(), it.longitude())
}

fun List<GeoPoint>.encodePolyline(): String = this.map {
    Point.fromLngLat(it.longitude, it.latitude)
}.let {
    LineString.fromLngLats(it).toPolyline(6)
}
