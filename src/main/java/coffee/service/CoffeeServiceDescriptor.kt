package coffee.service

import app.action.model.AlwaysAvailable
import app.action2.FeatureModule

/**
 * The service is named only by this string, so it must stay equal to its fully qualified class
 * name.
 */
internal class CoffeeServiceDescriptor : FeatureModule<AlwaysAvailable>() {

    private val serviceName = "CoffeeService"
    private val serviceClassName = "coffee.service.CoffeeService"
    private val serviceDescription = "coffee for winners and tired driver service"

    override val managerClassName get() = serviceClassName
    override val title get() = serviceDescription
    override val shortName get() = serviceName
}
