/*
 * Feature module descriptor holding a constant short name, title and manager class name; the
 * manager is named only as a string, and nothing here loads or checks that class.
 */
package app.feature.advert

import app.action2.FeatureModule
import app.action.model.AlwaysAvailable

class StartAppAdvertServiceDescriptor : FeatureModule<AlwaysAvailable>() {

    override val shortName: String = name

    override val title: String = description

    override val managerClassName: String get() = className

    companion object {
        private const val name: String = "StartAppAdvertService"
        private const val className: String = "pl.lorletix.features.startappadvert.StartAppAdvertService"
        private const val description: String = "serwis od pobierania reklam, ktore sa wyswietlane na starcie aplikacji"
    }

}
