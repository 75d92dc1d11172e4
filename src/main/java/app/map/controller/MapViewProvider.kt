/*
 * Exposes a Mapbox MapView to anything needing direct access to it.
 */
package app.map.controller

import com.mapbox.mapboxsdk.maps.MapView

interface MapViewProvider {

    val mapView: MapView

}
