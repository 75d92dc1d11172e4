/*
 * Declares camera callbacks for position changes, tilt state that is both set and queried,
 * centering, idle, overview shown and camera readiness.
 */
package app.map.listener

import pl.lorletix.libraries.events.model.ISimpleLocation

interface MapCallbacks {

    fun onCameraChanged(cameraPosition: ISimpleLocation)

    fun setTilted(isTilted: Boolean)

    fun isTilted(): Boolean

    fun onCentered()

    fun onIdle()

    fun onOverviewShown()

    fun onCameraReady()
}
