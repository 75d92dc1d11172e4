/*
 * Tracks whether the map panel is active and reacts to GeocodeResult events with navigation status
 * 3 by resetting the map view. The reset is not run directly. It is posted as a callback that the
 * UI collects through getCallbacks and runs with its MapEventDispatcher. That callback registers a
 * map-ready listener, and the listener does the reset. Right after the active flag changes, the
 * posting is delayed by 1500 ms.
 */
package app.map.panel

import androidx.lifecycle.ViewModel
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.coroutine.lifecycle.delayed
import app.events2.EventBus
import app.events2.EventReceiver
import app.map.listener.MapEventDispatcher
import app.navigation.progress.GeocodeResult
import app.util2.SingleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class MapViewModel : ViewModel() {

    private val pendingCallbacks = SingleEvent<(MapEventDispatcher) -> Unit>()

    /**
     * Subscribed at construction and unsubscribed in onCleared.
     */
    private val eventReceiver = EventReceiver()
        .subscribeSuspendTo(GeocodeResult::class.java, false) { handleEvent(it) }


    /**
     * Holds the value of active before the latest setActive call, used to detect a fresh change.
     */
    private var previousActive = false
    private var active = false
    private var resolveJob: Job? = null


    override fun onCleared() {
        super.onCleared()
        resolveJob?.cancel()
        eventReceiver.unsubscribeAll()
    }

    fun sendAnalytics(analyticsAction: AnalyticsAction) {
        EventBus.postEvent(
                AnalyticsEvent(
                        dataModel = EventParamsBuilder(analyticsAction.actionId),
                        action = AnalyticsAction.DASHBOARD_ANALYTICS_SEND
                )
        )
    }

    fun setActive(active: Boolean) {
        previousActive = this.active
        this.active = active
        // Replays the retained GeocodeResult, if there is one, so the new active state applies
        // without waiting for another event.
        EventBus.getRetainedOfType(GeocodeResult::class.java)
                ?.let { handleEvent(it) }
    }

    fun cancelResolve() {
        resolveJob?.cancel()
    }

    fun getActive() = active

    fun getCallbacks() = pendingCallbacks

    private fun handleEvent(event: GeocodeResult) {
        if (event.naviStatus != 3) return

        // Keeps at most one delayed reset pending; a newer event or cancelResolve drops it.
        resolveJob?.cancel()

        // Delay the map reset when the active state has just changed
        when (active != previousActive) {
            // For example, setActive(true) after false posts the reset 1500 ms later. A second
            // setActive(true) makes both flags true, so the reset posts at once.
            true -> {
                resolveJob = delayed(1500, Dispatchers.Main) {
                    addMapReadyCallback {
                        it.mapActions?.resetView()
                        it.mapActions?.onViewDestroyed()
                    }
                }
            }
            false -> addMapReadyCallback {
                it.mapActions?.resetView()
                it.mapActions?.onViewDestroyed()
            }
        }
    }

    private fun queueCallback(block: (MapEventDispatcher) -> Unit) {
        pendingCallbacks.post(block)
    }

    private fun addMapReadyCallback(block: (MapEventDispatcher) -> Unit) {
        queueCallback { dispatcher ->
            dispatcher.addMapReadyListener(object : MapEventDispatcher.MapReadyListener {
                // The reset uses the same dispatcher that ran the queued callback.
                override fun onMapReady(ready: Boolean) = block(dispatcher)
            })
        }
    }
}
