package overlay.services

import app.action.model.AlwaysAvailable
import app.action2.FeatureModule

/**
 * The service is named only by this string, so it must stay equal to its fully qualified class
 * name.
 */
internal class OverlayServiceDescriptor: FeatureModule<AlwaysAvailable>() {

    private val serviceName = "OverlayViewService"
    private val serviceDescription =  "Serwis od pływaka"
    private val serviceClassName = "pl.lorletix.features.overlay.OverlayViewService"

    override val managerClassName get() = serviceClassName
    override val title get() = serviceDescription
    override val shortName get() = serviceName
}
