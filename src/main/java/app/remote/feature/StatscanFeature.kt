/*
 * Only names the statscan configuration for the base interpreter; enabling and disabling trigger
 * no extra action.
 */
package app.remote.feature

import app.action.model.FeatureConfig
import app.prefs.remote.DefaultRemoteInterpreter

class StatscanFeature : DefaultRemoteInterpreter() {
    override fun createConfigName() = FeatureConfig.STATSCAN_CONFIGURATION.name
    override fun onDisabled() {}
    override fun onEnabled() {}
}
