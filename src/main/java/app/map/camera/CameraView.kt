package app.map.camera

import android.location.Location
import com.mapbox.mapboxsdk.camera.CameraPosition

/**
 * Common interface that defines methods that should be supported by all variations of Camera View
 */
interface CameraView {

    /**
     * None of these members has a default, so every camera view variant must implement each one.
     */
    fun isActive(): Boolean

    fun initialize()

    fun recenter()

    fun stop()

    fun uninitialize()

    /**
     * Updates current location
     */
    fun onLocationChanged(location: Location)

    fun onCameraChanged(cameraPosition: CameraPosition)

    fun zoomIn()

    fun zoomOut()

    fun setNavigationStatus(navistatus: Int)

    fun setTrackingMode(trackingMode: Int)

    fun setSmallerView(smallerView: Boolean)
}
