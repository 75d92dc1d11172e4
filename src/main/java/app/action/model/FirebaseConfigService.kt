/*
 * FeatureModule typed with AlwaysAvailable whose getters return constant strings;
 * RemoteConfigRegistry pairs it with the Firebase prefs class name and instantiates it
 * reflectively when that entry wins.
 */
package app.action.model

import app.action2.FeatureModule

class FirebaseConfigService : FeatureModule<AlwaysAvailable>() {
    override val shortName: String get() {
        return "FirebaseConfigService"
    }

    override val managerClassName: String get() {
        return "pl.lorletix.features.firebaseconfig.FirebaseRemoteConfigurationManager"
    }

    override val title: String
        get() = "firebase remote config"
}
