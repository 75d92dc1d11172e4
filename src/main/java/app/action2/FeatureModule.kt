/*
 * Base for optional features: a module names a manager class that is built by reflection and holds
 * an availability configuration that configure replaces. A module is ready only when that class
 * can be found and the configuration reports itself available.
 */
package app.action2

import android.content.Context
import app.action.model.AlwaysAvailable
import app.action.model.Availability
import app.service2.BaseService
import app.core.libraries.actions.util.isClassPresent

abstract class FeatureModule<T : Availability> {

    open var configuration: T = AlwaysAvailable() as? T ?: throw IllegalStateException("Zjebałeś")

    abstract val title: String
    abstract val shortName: String
    abstract val managerClassName: String

    fun configure(conf: Availability) {
        this.configuration = conf as T
        onConfigurationChanged(conf)
    }

    open fun onConfigurationChanged(newConfig: T) = Unit

    /**
     * The manager class needs a public constructor taking a single Context, or getConstructor
     * throws, and the new object must be a BaseService for the cast to succeed.
     */
    fun createServiceManager(context: Context): BaseService {
        val className = managerClassName
        val c = Class.forName(className)
        val constructor = c.getConstructor(Context::class.java)
        return constructor.newInstance(context) as BaseService
    }

    fun isReady(): Boolean {
        return managerClassName.isClassPresent() && configuration.isAvailable
    }

}
