package app.remote.feature

import app.action.model.FeatureConfig
import app.drive.flags.FeatureToggle
import app.events2.EventBus
import app.prefs.remote.DefaultRemoteInterpreter

class VinInfoFeature : DefaultRemoteInterpreter() {
    override fun createConfigName() = FeatureConfig.VIN_INFO_CONFIGURATION.name

    /**
     * Zdarzenie z EventBus
     */
    override fun onDisabled() {
        // This posts FeatureToggle, while VinInfoJalmevioFeature posts FeatureFlag, so listeners
        // can tell the configs apart.
        EventBus.postEvent(FeatureToggle(false))
    }

    override fun onEnabled() {
        EventBus.postEvent(FeatureToggle(true))
    }
}
