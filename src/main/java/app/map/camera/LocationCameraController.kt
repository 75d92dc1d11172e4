/*
 * Makes the map camera follow incoming locations, skipping any update that arrives while the
 * camera mover is busy. The first handled location after construction or uninitialize goes through
 * the parent's move. Later ones are animated to the new target and bearing over a time derived
 * from the gap since the previous handled update.
 */
package app.map.camera

import android.location.Location
import android.os.SystemClock
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap

class LocationCameraController(
        mapView: MapView,
        map: MapboxMap,
        cameraMover: CameraController,
        isMapboxController: Boolean,
        isNearby: Boolean) : LocationSourceController(
        mapView,
        map,
        cameraMover,
        isMapboxController,
        isNearby) {

    /**
     * Elapsed-realtime stamp of the last handled update. Null means the next update is treated as
     * the first.
     */
    var lastTime: Long? = null

    override fun uninitialize() {
        super.uninitialize()
        lastTime = null
    }

    override fun moveCameraToLocation(location: Location) {
        if (!cameraMover.isIdle())
            return

        val elapsedRealtime = SystemClock.elapsedRealtime()
        if (lastTime == null) {
            super.moveCameraToLocation(location)
        } else {
            // With handled updates 1000 ms apart, the animation below runs (1000 * 1.1) = 1100 ms.
            val cameraPosition = CameraPosition.Builder()
            cameraPosition.bearing(location.bearing.toDouble())
            cameraPosition.target(LatLng(location.latitude, location.longitude))
            // animate a bit longer than the interval between updates so the movement stays continuous
            cameraMover.moveCamera(cameraPosition.build(), ((elapsedRealtime - lastTime!!) * 1.1).toInt(), false)
        }

        // The stamp is only taken for updates that were not skipped, so a busy stretch lengthens
        // the next animation to cover the whole gap.
        lastTime = elapsedRealtime
    }

}
