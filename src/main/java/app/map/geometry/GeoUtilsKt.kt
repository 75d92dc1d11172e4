/*
 * Extension helpers that convert between Mapbox LatLng, CameraPosition, Coordinates and
 * ISimpleLocation, and that test bounds and proximity. containsLocation builds bounds through
 * toLatLngBounds and checks the converted point against them.
 */
@file:JvmName("GeoUtilsKt")

package app.map.geometry

import app.coroutine.lifecycle.Quadruple
import app.coroutine.lifecycle.toList
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.events.model.SimpleLocation
import pl.lorletix.libraries.network.model.Coordinates

/**
 * The bounds are the smallest box covering all four corners, so the four locations need not be
 * ordered.
 */
fun Quadruple<ISimpleLocation, ISimpleLocation, ISimpleLocation, ISimpleLocation>.containsLocation(
    location: ISimpleLocation
): Boolean {
    return toLatLngBounds().contains(location.toLatLng())
}

/**
 * The comparison is strict, so a distance of exactly 500 does not count as near.
 */
fun Coordinates.isNear(location: Coordinates): Boolean = this.distanceTo(location) < 500

/**
 * Altitude is carried over along with latitude and longitude.
 */
fun ISimpleLocation.toLatLng(): LatLng = LatLng(latitude, longitude, altitude)

/**
 * @return LatLngBounds for given Quadruple of locations
 */
fun Quadruple<ISimpleLocation, ISimpleLocation, ISimpleLocation, ISimpleLocation>.toLatLngBounds(): LatLngBounds =
    LatLngBounds.Builder().includes(toList().map { loc -> loc.toLatLng() })
        .build()

/**
 * Only the target's latitude and longitude and the camera bearing, converted to Float, are passed
 * on. Zoom and tilt are dropped.
 */
fun CameraPosition.cameraToLocation(): ISimpleLocation = SimpleLocation(
    target.latitude, target.longitude,
    bearing = this.bearing.toFloat()
)

/**
 * Only latitude and longitude are passed, so any altitude on the LatLng is not kept.
 */
fun LatLng.latLngToLocation(): ISimpleLocation = SimpleLocation(
    this.latitude,
    this.longitude
)

fun Coordinates.coordinatesToLocation(): ISimpleLocation = SimpleLocation(
    this.latitude,
    this.longitude
)
