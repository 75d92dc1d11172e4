/*
 * Holds the rate-app feature's constant key and label and builds its action intent, which carries
 * no extras.
 */
package x.c.e.b.rateapp

import android.content.Context
import android.content.Intent
import app.action.model.AlwaysAvailable
import app.action2.BaseStringListHolder
import app.action2.IntentFactory

class RateAppFeature : BaseStringListHolder<AlwaysAvailable>() {
    companion object {
        const val FEATURE_NAME = "RateApp"
    }

    override val key: String
        get() = featureName
    private val featureName = FEATURE_NAME
    private val description = "ocena aplikacji mailowo lub w sklepie"

    override val label: String get() {
        return description
    }

    fun createIntent(context: Context): Intent {
        // Only the action string identifies the request; nothing about the caller is attached.
        return IntentFactory.actionIntent(context, "action.rate.app")
    }
}
