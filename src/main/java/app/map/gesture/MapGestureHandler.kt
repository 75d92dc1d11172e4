/*
 * Turns gesture callbacks into camera changes. Each handled gesture announces a move start to the
 * dispatcher, applies its change through MapTransform, and then reports the camera idle, all
 * within one call.
 */
package app.map.gesture

import android.content.Context
import android.graphics.PointF
import kotlin.math.PI
import kotlin.math.ln

class MapGestureHandler(
    internal val context: Context?,
    internal val transform: MapTransform,
    internal val projection: MapProjection,
    internal val uiSettings: UiSettings,
    internal val cameraChangeDispatcher: OnCameraChangeDispatcher
) {

    fun onScale(focusX: Float, focusY: Float, scaleFactor: Float) {
        cameraChangeDispatcher.onCameraMoveStarted(1)
        // Converts the pinch scale factor into a zoom delta
        val scaleBy = ln(scaleFactor.toDouble()) / ln(PI / 2) * 0.65f * uiSettings.zoomRate
        // With zoomRate 1, a scaleFactor of 1.2 gives ln 1.2 / ln(π/2) × 0.65 ≈ 0.182 / 0.452 ×
        // 0.65 ≈ 0.26. A factor of exactly 1 gives 0, and factors below 1 give a negative delta.
        // The pinch centre is the zoom focus.
        transform.zoomBy(scaleBy, PointF(focusX, focusY))
        cameraChangeDispatcher.onCameraIdle()
    }

    fun onFling(velocityX: Float, velocityY: Float) {

    }

    fun onScroll(distanceX: Float, distanceY: Float) {
        cameraChangeDispatcher.onCameraMoveStarted(1)
        // The distances are negated before moveBy, so the shift applied is opposite in sign to the
        // distances the scroll reports.
        transform.moveBy(-distanceX.toDouble(), -distanceY.toDouble(), 0L)
        transform.invalidateCameraPosition()
        cameraChangeDispatcher.onCameraIdle()
    }
}
