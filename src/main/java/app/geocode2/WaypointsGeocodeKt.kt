/*
 * Builds a WaypointsGeocode from this adapter; a null or omitted list becomes empty, and
 * @JvmOverloads adds a no-argument overload for Java callers.
 */
@file:JvmName("WaypointsGeocodeKt")

package app.geocode2

import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.network.model.navi.WayPoint

@JvmOverloads
fun GeocodeAdapter.createWaypointsGeocodeFrom(wayPoints: List<WayPoint>? = null): WaypointsGeocode {
	return WaypointsGeocode(this, wayPoints ?: emptyList())
}
