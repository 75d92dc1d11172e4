/*
 * Declares the Solroren feature: its key and label, the activity class name that identifies it, a
 * default config that marks it available, and an intent builder for its open action.
 */
package app.peltetia

import android.content.Context
import android.content.Intent
import app.action2.AbstractFeature
import app.action2.actionIntent

class SolrorenFeature : AbstractFeature<SolrorenAvailability>() {

    private val key_ = "Solroren"

    /**
     * The single feature key is the activity's class name.
     */
    private val featureKeys_ = listOf("pl.lorletix.features.solroren.SolrorenActivity")

    override val featureKeys: List<String> get() {
        return featureKeys_
    }

    override val label: String get() {
        return featureName
    }

    override val key: String get() = key_

    /**
     * Adds nothing to the parent check, so the behaviour stays as in AbstractFeature.
     */
    override fun isFeatureAvailable(): Boolean {
        return super.isFeatureAvailable()
    }

    /**
     * With no other config, Solroren counts as available.
     */
    override fun createDefaultConfig(): SolrorenAvailability {
        return SolrorenAvailability(true)
    }

    /**
     * Builds the intent through actionIntent with the fixed open action string.
     */
    fun createOpenIntent(context: Context): Intent {
        return actionIntent(context, "action.solroren.open")
    }

    companion object {
        const val featureName = "Solroren"

    }
}
