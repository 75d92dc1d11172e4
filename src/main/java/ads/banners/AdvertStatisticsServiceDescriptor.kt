package ads.banners

import app.action.model.AlwaysAvailable
import app.action2.FeatureModule

/**
 * The manager is named only by this string, so it must exactly match the statistics manager's
 * fully qualified class name.
 */
internal class AdvertStatisticsServiceDescriptor: FeatureModule<AlwaysAvailable>() {

    private val serviceName = "AdvertStatisticsManager"
    private val serviceClassName = "pl.lorletix.features.adsbanners.advertstatistics.AdvertStatisticsManager"
    private val serviceDescription =  "advert statistics service"

    override val managerClassName get() = serviceClassName
    override val title get() = serviceDescription
    override val shortName get() = serviceName
}
