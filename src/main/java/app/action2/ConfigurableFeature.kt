/*
 * Keeps a feature's Availability config, starting from createDefaultConfig and replaced through
 * setConfig, which then calls onConfigChanged.
 */
package app.action2

import app.action.model.AlwaysAvailable
import app.action.model.Availability
import app.core.libraries.actions.util.isClassPresent

abstract class ConfigurableFeature<T: Availability> {

    private var config  : T = createDefaultConfig()

    fun setConfig(conf:Availability) {
        config = conf as T
        onConfigChanged(conf)
    }

    fun getConfig() =  config

    abstract val label: String
    abstract val key: String
    abstract val featureKeys : List<String>

    open fun createDefaultConfig():T {
        return AlwaysAvailable() as? T ?: throw IllegalStateException("Zjebałeś")
    }

    // Hook for subclasses; does nothing by default.
    open fun onConfigChanged(newConfig: T) {
    }

    /**
     * True only if some featureKeys entry passes isClassPresent and the config is available; an
     * empty featureKeys list gives false.
     */
    open fun isFeatureAvailable() =  featureKeys.any { it.isClassPresent() }  && config.isAvailable

}
