/*
 * Opens an offer screen from a deep link, choosing the app view by whether the id parameter is
 * numeric and passing the raw id on as push_extra_web.
 */
package app.action.shortcut

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.action.DeepLinkHandler
import app.action2.AppIntents
import app.device.AppEnvironment

class JalmevioHandler(private val uri: Uri) : DeepLinkHandler {
    override fun start(activity: Activity) {
        val jalmevioOfferId = uri.getQueryParameter(KEY_ID)
        // Example: id=123 gives view 38 and the extra "123", while id=abc or no id gives view 35
        // and no extra.
        val hasOfferId = jalmevioOfferId?.toLongOrNull() != null
        // Separate app views with and without a numeric id
        val appView = if (hasOfferId) 38 else 35
        // Built the same way as AppViewHandler.appViewIntent.
        val intent = if (AppEnvironment.appState.isActivated) {
            AppIntents.dashboardIntent(activity, appView)
        } else {
            Intent(activity, AppIntents.launcherActivityClass()).apply {
                putExtra("app_view_action", appView)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
        if (hasOfferId)
            intent.putExtra("push_extra_web", jalmevioOfferId)

        activity.startActivity(intent)
    }

    companion object {
        const val KEY_ID = "id"
    }
}
