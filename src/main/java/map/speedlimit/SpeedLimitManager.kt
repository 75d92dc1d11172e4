/*
 * Owns a NaviSpeedLimitProvider, forwards start, stop and release to it, and passes camera zoom
 * changes on through onCameraMove. It also posts SpeedLimitEvents for RoadMatcher models itself,
 * using its own zoom and miss counter under the same rules as the provider's onNoMatch.
 */
package map.speedlimit

import app.events2.EventBus
import com.mapbox.mapboxsdk.maps.MapboxMap
import app.map.controller.MapFacadeImpl
import navigation.roadspeed.model.RoadMatcher

class SpeedLimitManager(
    mapboxController: MapFacadeImpl,
    map: MapboxMap
) : MapboxMap.OnCameraMoveListener {

    private val mapboxController = mapboxController
    private var zoom = 14.5
    private var lastSpeed = 0
    private var missCount = 0
    private val defaultSpeedLimit = -666
    private val provider = NaviSpeedLimitProvider(map, mapboxController)
    private val mapboxMap: MapboxMap = map

    private fun emitSpeedLimit(speedLimit: Int) {
        missCount = 0
        EventBus.postEvent(SpeedLimitEvent(speedLimit), false)
    }

    /**
     * Posts nothing until there have been more than five consecutive misses. After that it posts
     * defaultSpeedLimit below zoom 14.5; otherwise it posts lastSpeed only when in viewport and
     * canQuestionMark is true.
     */
    fun onNoMatch(canQuestionMark: Boolean) {
        missCount++
        if (missCount > 5) {
            if (zoom < 14.5) {
                EventBus.postEvent(SpeedLimitEvent(defaultSpeedLimit), false)
            } else {
                if (mapboxController.isInViewport() && canQuestionMark) {
                    EventBus.postEvent(SpeedLimitEvent(lastSpeed), false)
                } else {
                    EventBus.postEvent(SpeedLimitEvent(defaultSpeedLimit), false)
                }
            }
        }
    }

    fun start() {
        provider.init()
    }

    fun release() {
        provider.release()
    }
    /**
     * A chosenSpeed of -1 counts as a miss; any other value is posted and resets missCount.
     */
    fun onModelChanged(model: RoadMatcher) {
        if (model.chosenSpeed == -1) {
            onNoMatch(true)
            return
        }
        emitSpeedLimit(model.chosenSpeed)
    }

    fun stop() {
        provider.stop()
    }

    /**
     * Keeps this zoom for onNoMatch and forwards it to the provider, which applies it on its
     * worker thread.
     */
    override fun onCameraMove() {
        zoom = mapboxMap.cameraPosition.zoom
        provider.setZoom(zoom)
    }
}
