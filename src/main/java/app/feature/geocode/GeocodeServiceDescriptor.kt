/*
 * Feature module descriptor for geocoding: a constant short name and title, plus a manager class
 * given only as a string that nothing here loads or checks.
 */
package app.feature.geocode

import app.action2.FeatureModule
import app.action.model.AlwaysAvailable

class GeocodeServiceDescriptor : FeatureModule<AlwaysAvailable>() {

    override val shortName: String = name

    override val title: String = description

    override val managerClassName: String get() = className

    companion object {
        private const val name: String = "GeocodeService"
        private const val className: String = "pl.lorletix.libraries.geocode.GeocodeService"
        private const val description: String = "geokodowanie"
    }
}
