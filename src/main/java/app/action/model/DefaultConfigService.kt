/*
 * FeatureModule typed with AlwaysAvailable whose getters return a short name, the fully qualified
 * name of a manager class, and a title, all constant strings.
 */
package app.action.model

import app.action2.FeatureModule

class DefaultConfigService : FeatureModule<AlwaysAvailable>() {
    override val shortName: String get() {
        return "DefaultConfigService"
    }

    override val managerClassName: String get() {
        return "pl.lorletix.libraries.remoteconfig.DefaultService"
    }

    override val title: String
        get() = "default remote config"
}
