/*
 * Converts between polyline strings and point lists through Mapbox GeoJSON LineString, using
 * precision 6 both ways.
 */
package app.map.geometry

import app.navigation.point.GeoPoint
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import pl.lorletix.libraries.events.model.SimpleLocation

/**
 * A string encoded at another precision would decode to scaled coordinates. Only latitude and
 * longitude are kept.
 */
fun String.decodePolyline(): List<SimpleLocation> =
    LineString.fromPolyline(this, 6).coordinates()
        .map { SimpleLocation(it.latitude(), it.longitude()) }

/**
 * Point.fromLngLat takes longitude first, so the order here is intended.
 */
fun List<GeoPoint>.encodePolyline(): String = map { gp ->
    Point.fromLngLat(
        gp.longitude,
        gp.latitude
    )
}
    .let { locations -> LineString.fromLngLats(locations) }
    .toPolyline(6)
