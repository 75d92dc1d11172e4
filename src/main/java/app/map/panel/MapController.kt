/*
 * The host activity implements this contract so that map fragments can reach the map view, its
 * actions, the event dispatcher and the shared padding controller.
 */
package app.map.panel

import android.view.View
import app.map.listener.MapEventDispatcher
import pl.lorletix.libraries.events.model.ILocation

interface MapController {

    /**
     * This is the map-view MapController from another package, not this interface.
     */
    val mapActions: app.map.view.MapController?

    val mapView: View

    fun showMapView()

    fun showLocation(coordinates: ILocation)

    fun clearRoute()

    fun refreshMap()

    fun mapCallbacks(): MapEventDispatcher

    val overlayView: View?

    val paddingController: MapPaddingController

}
