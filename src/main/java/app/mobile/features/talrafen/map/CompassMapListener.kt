/*
 * Rotates a compass view against the map camera's bearing, and receives camera moves only between
 * initialize, which registers this listener, and uninitialize, which removes it.
 */
package app.mobile.features.talrafen.map

import app.map.controller.MapPresenterBase
import app.map.listener.MapEventDispatcher
import pl.lorletix.pelnodex.mobi.android.common.ui.views.CompassView
import pl.lorletix.libraries.events.model.ISimpleLocation

class CompassMapListener(private val compassView: CompassView, mapCallbacks: MapEventDispatcher
) : MapPresenterBase(mapCallbacks), MapEventDispatcher.CameraMoveListener {

    private var bearing: Float = 0f

    override fun onCameraMove(cameraPosition: ISimpleLocation) {
        bearing = cameraPosition.bearing
        // The bearing is negated, so a camera bearing of 90 passes -90 to the view.
        compassView.setCompassRotation(-bearing)
    }


    override fun initialize() {
        mapCallbacks.addCameraMoveListener(this)
    }

    override fun uninitialize() {
        mapCallbacks.removeCameraMoveListener(this)
    }
}
