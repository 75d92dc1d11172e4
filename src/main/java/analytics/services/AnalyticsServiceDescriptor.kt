package analytics.services

import app.action.model.AlwaysAvailable
import app.action2.FeatureModule

/**
 * The manager is named only by this string, so it must match the analytics manager's fully
 * qualified class name exactly.
 */
internal class AnalyticsServiceDescriptor : FeatureModule<AlwaysAvailable>() {

    private val serviceName = "AnalyticsService"
    private val serviceClassName =
        "pl.lorletix.libraries.analyticsproto.AnalyticsManager"
    private val serviceDescription = "Nowa analityka"

    override val managerClassName get() = serviceClassName
    override val title get() = serviceDescription
    override val shortName get() = serviceName
}
