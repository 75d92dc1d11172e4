/*
 * Passes the future-location config's state changes to event bus subscribers as a
 * FutureLocationEnableEvent, with true on enable and false on disable; it keeps no state itself.
 */
package app.remote.feature

import app.action.model.FeatureConfig
import app.events2.EventBus
import app.location.status.FutureLocationEnableEvent
import app.prefs.remote.DefaultRemoteInterpreter

class FutureLocationFeature : DefaultRemoteInterpreter() {
    override fun createConfigName() = FeatureConfig.FUTURE_LOCATION_CONFIG.name

    /**
     * Zdarzenie z EventBus
     */
    override fun onDisabled() {
        EventBus.postEvent(FutureLocationEnableEvent(false))
    }

    override fun onEnabled() {
        EventBus.postEvent(FutureLocationEnableEvent(true))
    }
}
