/*
 * Answers typed feature-config lookups from the Firebase Remote Config singleton by each config's
 * remote name, except JSON on/off condition booleans, which go to the inherited jsonStateProvider.
 */
package pl.lorletix.features.firebaseconfig

import androidx.annotation.Keep
import app.action.model.FeatureConfig
import app.remote.config.JsonRemoteConfigBase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

@Keep
class FirebaseRemotePreferences : JsonRemoteConfigBase() {

    override fun getBoolean(remoteConfigType: FeatureConfig): Boolean {
        // Only JSON_ON_OFF_CONDITIONS is routed to jsonStateProvider; every other type falls
        // through to the plain Firebase boolean below.
        when (remoteConfigType.type) {
            FeatureConfig.ConfigType.JSON_ON_OFF_CONDITIONS -> {
                return jsonStateProvider.isFeatureEnabled(remoteConfigType)
            }
            else -> {}
        }

        return FirebaseRemoteConfig.getInstance().getBoolean(remoteConfigType.getRemoteName())
    }

    override fun getFloat(remoteConfigType: FeatureConfig): Float {
        return FirebaseRemoteConfig.getInstance().getDouble(remoteConfigType.getRemoteName())
            .toFloat()
    }

    override fun getInt(remoteConfigType: FeatureConfig): Int {
        // Ints are read as doubles and truncated toward zero, so a remote value of 2.9 yields 2.
        return FirebaseRemoteConfig.getInstance().getDouble(remoteConfigType.getRemoteName())
            .toInt()
    }

    override fun getLong(remoteConfigType: FeatureConfig): Long {
        return FirebaseRemoteConfig.getInstance().getLong(remoteConfigType.getRemoteName())
    }

    override fun getString(remoteConfigType: FeatureConfig): String {
        return FirebaseRemoteConfig.getInstance().getString(remoteConfigType.getRemoteName())
    }

}
