/*
 * Turns feature configs into Availability objects and passes one shared list to both
 * FeaturesProvider and FeatureRegistry. Only JSON_ON_OFF_CONDITIONS configs are evaluated by the
 * reader, and every other type counts as disabled.
 */
package app.prefs.remote

import android.os.Build
import app.action.model.Availability
import app.action.model.FeatureConfig
import app.action2.FeatureRegistry
import app.action2.FeaturesProvider
import app.config.loader.RemoteConfigReader
import app.device.AppEnvironment
import app.release.AppVersion

/**
 * Interprets provided [FeatureConfig] list to Availability objects
 * and applies them
 */
class RemoteInterpreter2 {

    /**
     * Built once, on first use, from the app version code, the release channel, and the device
     * brand and model.
     */
    private val reader by lazy {
        RemoteConfigReader(
                AppVersion.versionCode,
                AppEnvironment.appVersion.releaseChannel,
                Build.BRAND,
                Build.MODEL
        )
    }

    fun applyInterpreters(types: List<FeatureConfig>) {
        val availabilities = mutableListOf<Availability>()

        types.forEach { config ->
            val isEnabled = when (config.type) {
                FeatureConfig.ConfigType.JSON_ON_OFF_CONDITIONS -> reader.isFeatureEnabled(config)
                else -> false
            }

            // Configs without a configCreator add nothing to the list.
            val availability = config.configCreator?.invoke(isEnabled) ?: return@forEach
            availabilities.add(availability)
        }

        // Both receive the same list, even when it is empty because no config produced an
        // Availability.
        FeaturesProvider.applyConfigurations(availabilities)
        FeatureRegistry.applyConfigurations(availabilities)
    }

    companion object {
        const val TAG = "NewRemotePrefInterpreter"
    }
}
