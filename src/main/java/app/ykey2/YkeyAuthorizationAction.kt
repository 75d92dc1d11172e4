/*
 * Describes the Y-KEY feature. Its default config is unavailable and named "Y-KEY", and its only
 * feature key is the YkeyActivity class name. buildIntent targets the matching action string.
 */
package app.ykey2

import android.content.Context
import android.content.Intent
import app.action2.AbstractFeature
import app.action2.IntentFactory

class YkeyAuthorizationAction : AbstractFeature<YkeyAuthorization>() {

    override val label get() = title

    override val key get() = key_

    /**
     * Always a single-element list built from activityClasses.
     */
    override val featureKeys: List<String> get() {
        return activityClasses
    }

    override fun createDefaultConfig(): YkeyAuthorization {
        return YkeyAuthorization(false, "Y-KEY")
    }

    fun buildIntent(context: Context): Intent = IntentFactory.actionIntent(context, "action.pelnodex.autorization.key")


    private val activityClasses = listOf("pl.lorletix.features.ykey.YkeyActivity")

    private val key_ = "ykey"
    private val title = "pelnodex authorization key"
}
