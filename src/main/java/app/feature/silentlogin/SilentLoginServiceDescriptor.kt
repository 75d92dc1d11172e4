/*
 * Feature module descriptor for silent login: a constant short name and title, and a manager class
 * given only as a string that nothing here loads.
 */
package app.feature.silentlogin

import app.action2.FeatureModule
import app.action.model.AlwaysAvailable

class SilentLoginServiceDescriptor : FeatureModule<AlwaysAvailable>() {

    override val shortName: String = name

    override val title: String = description

    override val managerClassName: String get() = className

    companion object {
        private const val name: String = "SilentLogin"
        private const val className: String = "pl.lorletix.features.login.silentlogin.SilentLoginManager"
        private const val description: String = "ciche logowanie"
    }
}
