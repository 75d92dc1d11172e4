/*
 * Routes a push-notification deep link to the dashboard when the user is logged in, or to the
 * launcher activity otherwise. The text after the action prefix travels as the "pushMessage"
 * extra, which IntentNotificationParser later reads and removes.
 */
package app.action.deeplink

import android.content.Context
import android.content.Intent
import app.action.ShareIntentLauncher
import app.action2.AppIntents
import app.device.AppEnvironment

class FcmNotificationDeepLink : ShareIntentLauncher() {

    override fun share(context: Context, dataString: String) {
        // For "pelnodex.fcm.notification:{json}" this splits into ["", "{json}"], so index 1 holds
        // the payload.
        val action = dataString.split(Regex(fcmNotificationAction + ":")).toTypedArray()
        val pushMessage = action[1]
        val intent = if (AppEnvironment.appState.isLoggedIn) {
            Intent(context, AppIntents.provideDashboardClass())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        } else {
            Intent(context, AppIntents.launcherActivityClass())
        }
        intent.putExtra("pushMessage", pushMessage)
        // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK drops any
        // existing task first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    companion object {
        const val fcmNotificationAction = "pelnodex.fcm.notification"
    }
}
