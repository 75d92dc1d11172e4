package app.action.model

import app.action2.FeatureModule

/**
 * Paired in RemoteConfigRegistry with the default prefs class, which is checked last.
 */
class DefaultConfigService : FeatureModule<AlwaysAvailable>() {
    override fun getShortName(): String {
        return "DefaultConfigService"
    }

    override fun getManagerClassName(): String {
        return "pl.lorletix.libraries.remoteconfig.DefaultService"
    }

    override val title: String
        get() = "default remote config"
}
