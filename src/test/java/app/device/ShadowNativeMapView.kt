package app.device

import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import kotlin.math.pow

/**
 * Stand-in for the map's native renderer, which can't load on this host (the test instruments com.mapbox.mapboxsdk,
 * so its other native methods do nothing): it keeps the camera that the map is moved to, answers with it, and
 * projects points linearly around the camera's target (at pixel 0, 0) at the zoom's scale. A style that is set
 * reports itself loaded a moment later on the main thread, as the native map does once it has read the style.
 */
@Implements(className = "com.mapbox.mapboxsdk.maps.NativeMapView", isInAndroidSdk = false)
class ShadowNativeMapView {

    @RealObject
    private lateinit var map: Any

    private var camera: CameraPosition = CameraPosition.DEFAULT

    @Implementation
    protected fun nativeSetStyleUrl(url: String?) = reportStyleLoaded()

    @Implementation
    protected fun nativeSetStyleJson(json: String?) = reportStyleLoaded()

    @Implementation
    protected fun nativeGetCameraPosition(): CameraPosition = camera

    @Implementation
    protected fun nativeJumpTo(angle: Double, latitude: Double, longitude: Double, pitch: Double, zoom: Double, padding: DoubleArray?) =
        moveTo(angle, latitude, longitude, pitch, zoom)

    @Implementation
    protected fun nativeEaseTo(angle: Double, latitude: Double, longitude: Double, duration: Long, pitch: Double, zoom: Double,
                               padding: DoubleArray?, easing: Boolean) = moveTo(angle, latitude, longitude, pitch, zoom)

    @Implementation
    protected fun nativeFlyTo(angle: Double, latitude: Double, longitude: Double, duration: Long, pitch: Double, zoom: Double,
                              padding: DoubleArray?) = moveTo(angle, latitude, longitude, pitch, zoom)

    @Implementation
    protected fun nativeLatLngForPixel(x: Float, y: Float): LatLng = LatLng((camera.target!!.latitude - y * degreesPerPixel).coerceIn(-90.0, 90.0),
        (camera.target!!.longitude + x * degreesPerPixel).coerceIn(-180.0, 180.0))

    @Implementation
    protected fun nativePixelForLatLng(latitude: Double, longitude: Double) = PointF(
        ((longitude - camera.target!!.longitude) / degreesPerPixel).toFloat(), ((camera.target!!.latitude - latitude) / degreesPerPixel).toFloat())

    private val degreesPerPixel get() = 360 / (256 * 2.0.pow(camera.zoom))

    private fun reportStyleLoaded() {
        Handler(Looper.getMainLooper()).post {
            if (!ReflectionHelpers.getField<Boolean>(map, "destroyed")) ReflectionHelpers.callInstanceMethod<Unit>(map, "onDidFinishLoadingStyle")
        }
    }

    private fun moveTo(angle: Double, latitude: Double, longitude: Double, pitch: Double, zoom: Double) {
        camera = CameraPosition.Builder().bearing(angle).target(LatLng(latitude, longitude)).tilt(pitch).zoom(zoom).build()
    }
}
