package ads.banners

import app.action.model.AlwaysAvailable
import app.action2.FeatureModule

/**
 * The manager is named only by this string, so it must stay equal to the service's fully qualified
 * class name.
 */
internal class AdsServiceDescriptor : FeatureModule<AlwaysAvailable>() {

    private val serviceName = "AdsService"
    private val serviceClassName = "pl.lorletix.features.adsbanners.adsservice.AdsService"
    private val serviceDescription =  "ads and banners service"

    override val managerClassName get() = serviceClassName
    override val title get() = serviceDescription
    override val shortName get() = serviceName
}
