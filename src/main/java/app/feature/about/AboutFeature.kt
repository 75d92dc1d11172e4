/*
 * Declares the "about" feature with a fixed key and label, and asks IntentFactory for an intent
 * carrying this screen's action string.
 */
package app.feature.about

import android.content.Context
import android.content.Intent
import app.action.model.AlwaysAvailable
import app.action2.BaseStringListHolder
import app.action2.IntentFactory

class AboutFeature : BaseStringListHolder<AlwaysAvailable>(){
    companion object {
        /**
         * The key getter returns this constant, so callers can read it without an instance.
         */
        const val featureName = "about"
    }
    override val key: String
        get() = featureName
    override val label: String
        get() = "O aplikacji"

    fun createIntent(context: Context): Intent {
        return IntentFactory.actionIntent(context, "action.about.activity")
    }
}
