/*
 * Fallback deep link action that opens the dashboard when the app is activated and the launcher
 * activity otherwise, with no extras or flags.
 */
package app.action.shortcut

import android.app.Activity
import android.content.Intent
import app.action.DeepLinkHandler
import app.action2.AppIntents
import app.device.AppEnvironment

class DashboardHandler : DeepLinkHandler {
    override fun start(activity: Activity) {
        val launchActivity = if (AppEnvironment.appState.isActivated) {
            AppIntents.provideDashboardClass()
        } else {
            AppIntents.launcherActivityClass()
        }
        activity.startActivity(Intent(activity, launchActivity))
    }
}
