/*
 * Always-available terms feature with a constant label and key that builds four Intents, one per
 * terms action. Each goes through IntentFactory with only the action string differing, and the
 * feature also offers a fixed result key.
 */
package app.feature.terms

import android.content.Context
import android.content.Intent
import app.feature.AlwaysAvailableFeature
import app.action2.IntentFactory
import app.action.model.AlwaysAvailable

class TermsFeature : AlwaysAvailableFeature<AlwaysAvailable>() {

    override val label: String get() = description

    override val key: String get() = name

    fun createAppUpdateTermsIntent(context: Context): Intent =
        IntentFactory.actionIntent(context, "action.appupdate.terms")

    fun createRegisterTermsIntent(context: Context): Intent =
        IntentFactory.actionIntent(context, "action.register.terms")

    fun createRequiredTermsIntent(context: Context): Intent =
        IntentFactory.actionIntent(context, "action.required.terms")

    fun createZone18TermsIntent(context: Context): Intent =
        IntentFactory.actionIntent(context, "action.zone18.terms")

    /**
     * Returns the same literal on every call, independent of the feature's key or NAME.
     */
    fun getResultKey(): String = "terms_result"

    companion object {
        /**
         * Public, and equal to the private name that key returns.
         */
        const val NAME: String = "Terms"
        private const val name: String = NAME
        private const val description: String = "zgody ogólne w aplikacji"
    }
}
