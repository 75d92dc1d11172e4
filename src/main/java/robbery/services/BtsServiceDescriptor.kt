package robbery.services

import app.action.model.AlwaysAvailable
import app.action2.FeatureModule

/**
 * The service is named only by this string, so it must stay equal to its fully qualified class
 * name.
 */
internal class BtsServiceDescriptor: FeatureModule<AlwaysAvailable>() {

    private val serviceName = "BtsService"
    private val serviceClassName = "pl.lorletix.features.robbery.newbts.BtsService"
    private val serviceDescription =  "Bts data robbery Service"

    override val managerClassName get() = serviceClassName
    override val title get() = serviceDescription
    override val shortName get() = serviceName
}
