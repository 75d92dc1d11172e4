/*
 * Feature module entry for the Addapptr service; it reports the service's manager class name,
 * title and short name, and its availability type is AlwaysAvailable.
 */
package app.ads.addapptr

import app.action2.FeatureModule
import app.action.model.AlwaysAvailable

class AddapptrService : FeatureModule<AlwaysAvailable>() {

    private val name = "AddApptrService"
    private val serviceClassName = "pl.lorletix.features.addapptr.service.AddApptrService"
    private val description = "new ads and banners service"

    override val managerClassName: String get() = serviceClassName

    override val title: String get() = description

    override val shortName: String get() = name
}
