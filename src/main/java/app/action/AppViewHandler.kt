/*
 * Opens the app screen chosen by a deep link's y_mobile_view query value and forwards the optional
 * extra value. start parses the link and hands the intent building to appViewIntent. That method
 * picks the dashboard when the app is activated and the launcher activity otherwise.
 */
package app.action

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.action2.AppIntents
import app.device.AppEnvironment
import app.log2.AppLogger

class AppViewHandler(val uri: Uri) : DeepLinkHandler {
    override fun start(activity: Activity) {
        AppLogger.logDebug("DeepLink startActionAppView")
        // A missing or non-numeric value, such as y_mobile_view=abc, falls back to view 0.
        val appView = uri.getQueryParameter(KEY_APP_VIEW)?.toIntOrNull() ?: 0
        val extraWeb = uri.getQueryParameter(KEY_EXTRA)

        val intent = appViewIntent(activity, appView)
        if (extraWeb != null)
            intent.putExtra("push_extra_web", extraWeb)
        activity.startActivity(intent)
    }

    companion object {
        const val KEY_APP_VIEW = "y_mobile_view"
        const val KEY_EXTRA = "extra"

        @JvmStatic
        fun appViewIntent(activity: Activity, appView: Int): Intent = if (AppEnvironment.appState.isActivated) {
            AppIntents.dashboardIntent(activity, appView)
        } else {
            Intent(activity, AppIntents.launcherActivityClass()).apply {
                putExtra("app_view_action", appView)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
    }
}
