package analytics.services

import app.action.model.AlwaysAvailable
import app.action2.FeatureModule

internal class UsageAnalyticsServiceDescriptor : FeatureModule<AlwaysAvailable>() {

    private val serviceName = "UsageAnalyticsService"
    /**
     * The class path must match the service exactly, package spelling included, because it is only
     * referred to by this string.
     */
    private val serviceClassName =
        "pl.lorletix.libraries.analitycs.usage.UsageAnalyticsService"
    private val serviceDescription = "Analityka ile czasu user spędził na jakim ekranie"

    override val managerClassName get() = serviceClassName
    override val title get() = serviceDescription
    override val shortName get() = serviceName
}
