/*
 * Turns the compass config's enable and disable callbacks into a CompassEnableEvent on the event
 * bus, carrying true or false.
 */
package app.remote.feature

import app.action.model.FeatureConfig
import app.events2.EventBus
import app.location.status.CompassEnableEvent
import app.prefs.remote.DefaultRemoteInterpreter

class CompassFeature : DefaultRemoteInterpreter() {
    override fun createConfigName() = FeatureConfig.COMPASS_CONFIG.name
    override fun onDisabled() {
        EventBus.postEvent(CompassEnableEvent(false))
    }

    override fun onEnabled() {
        EventBus.postEvent(CompassEnableEvent(true))
    }

}
