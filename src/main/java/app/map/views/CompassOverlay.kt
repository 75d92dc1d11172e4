/*
 * Keeps the on-screen compass icon turned against the map camera: once initialize registers it
 * with the dispatcher, each camera move stores the bearing and rotates the icon by its negative,
 * until uninitialize removes the listener.
 */
package app.map.views

import android.app.Activity
import app.map.controller.MapPresenterBase
import app.map.listener.MapEventDispatcher
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.pelnodex.mobi.android.common.ui.views.CompassView
import pl.lorletix.pelnodex.mobi.android.core.R

/**
 * Overlay implementation that updates the map compass based on events
 */
internal class CompassOverlay(activity: Activity, mapCallbacks: MapEventDispatcher) :
    MapPresenterBase(mapCallbacks), MapEventDispatcher.CameraMoveListener {
    private var bearing: Float = 0f
    private val compassView: CompassView = activity.findViewById(R.id.compassIcon)

    override fun onCameraMove(cameraPosition: ISimpleLocation) {
        bearing = cameraPosition.bearing
        // Negated so the icon counters the camera; a bearing of 90 gives a rotation of -90.
        compassView.setCompassRotation(-bearing)
    }

    override fun initialize() {
        mapCallbacks.addCameraMoveListener(this)
    }

    override fun uninitialize() {
        mapCallbacks.removeCameraMoveListener(this)
    }
}
