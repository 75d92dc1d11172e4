/*
 * Ties the beacon configuration to the active sync feature's controller. Disabling stops the
 * controller permanently. Enabling starts it only when the auto-connect preference is on and a
 * user is logged in.
 */
package app.remote.feature

import app.action.model.FeatureConfig
import app.action2.FeaturesProvider
import app.config.build.UserAccountStore
import app.device.AppEnvironment
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.prefs.remote.DefaultRemoteInterpreter

class BeaconConfigFeature : DefaultRemoteInterpreter() {
    override fun createConfigName() = FeatureConfig.BEACON_CONFIGURATION.name

    override fun onDisabled() {
        FeaturesProvider.findActiveSyncFeature()?.activeController?.stopPermanently(AppEnvironment.context)
    }

    override fun onEnabled() {
        val featureEnabled = AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.ENABLE_AUTO_CONNECTING_TO_PELNODEX_CONNECT)

        // Both conditions must hold; otherwise enabling leaves the controller untouched.
        if(featureEnabled && UserAccountStore.isLoggedIn()) {
            FeaturesProvider.findActiveSyncFeature()?.activeController?.start(AppEnvironment.context)
            // featureEnabled is always true at this point, so auto-management is switched on.
            FeaturesProvider.findActiveSyncFeature()?.activeController?.setBluetoothAutoManagement(AppEnvironment.context,featureEnabled)
        }
    }
}
