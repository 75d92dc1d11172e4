package app.action2

import app.action.model.Availability

/**
 * Base for features that are always available and have an empty key list.
 */
abstract class BaseStringListHolder<T : Availability> : ConfigurableFeature<T>() {

    /**
     * It is final, so subclasses can't make availability conditional.
     */
    final override fun isFeatureAvailable() = true

    override val featureKeys: List<String>
        get() = stringKeys

    /**
     * The getter always returns this same empty list.
     */
    private val stringKeys: List<String> = emptyList()
}
