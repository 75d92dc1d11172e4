/*
 * Holds two map display toggles, both starting as true, and publishes them together as a
 * ServiceFilterEvent on EventBus. It publishes once at creation and again after each real change.
 * The setters return early when the value is unchanged, so repeated calls with the same value post
 * no duplicate events.
 */
package app.map.toggles

import androidx.lifecycle.ViewModel
import app.events2.EventBus
import app.map.events.ServiceFilterEvent
import app.util2.StateLiveData

class MapDisplayViewModel : ViewModel() {

    val mapLayerEnabled = StateLiveData<Boolean>(true)
    val routeEnabled = StateLiveData<Boolean>(true)

    init {
        // Publish the initial filter state
        EventBus.postEvent(currentState())
    }

    /**
     * Both toggles are created with an initial value, and the !! relies on those values being
     * present.
     */
    private fun currentState(): ServiceFilterEvent {

        return ServiceFilterEvent(
            mapLayerEnabled = mapLayerEnabled.value!!,
            routeEnabled = routeEnabled.value!!
        )
    }

    fun setRouteEnabled(value: Boolean) {
        if (routeEnabled.value == value) return

        routeEnabled.value = value
        EventBus.postEvent(currentState())
    }

    fun setMapLayerEnabled(value: Boolean) {
        if (mapLayerEnabled.value == value) return

        mapLayerEnabled.value = value
        EventBus.postEvent(currentState())
    }
}
