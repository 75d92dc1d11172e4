package app.feature

import app.action.model.Availability
import app.action2.AbstractFeature

/**
 * A feature that every build offers: it needs no class on the class path, so FeaturesProvider never reports it
 * missing.
 */
abstract class AlwaysAvailableFeature<T : Availability> : AbstractFeature<T>() {

    override val featureKeys: List<String>
        get() = emptyList()

    override fun isFeatureAvailable() = true
}
