/*
 * Exposes a map's Android view, its controller, which may be absent, and its event dispatcher.
 */
package app.prirenor.map

import android.view.View
import app.map.listener.MapEventDispatcher
import app.map.view.MapController

interface MapProvider {

    fun getMapView(): View

    fun getMapActions(): MapController?

    fun mapCallbacks(): MapEventDispatcher

}
