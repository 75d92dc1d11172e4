/*
 * Reports changes of the VIN info Jalmevio configuration by posting a FeatureFlag event on the
 * event bus, true when enabled and false when disabled.
 */
package app.remote.feature

import app.action.model.FeatureConfig
import app.drive.flags.FeatureFlag
import app.events2.EventBus
import app.prefs.remote.DefaultRemoteInterpreter

class VinInfoJalmevioFeature : DefaultRemoteInterpreter() {
    override fun createConfigName() = FeatureConfig.VIN_INFO_JALMEVIO_CONFIGURATION.name

    /**
     * Zdarzenie z EventBus
     */
    override fun onDisabled() {
        EventBus.postEvent(FeatureFlag(false))
    }

    override fun onEnabled() {
        EventBus.postEvent(FeatureFlag(true))
    }
}
