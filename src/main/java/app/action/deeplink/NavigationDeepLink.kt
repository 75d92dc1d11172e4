/*
 * Turns a navigation deep link into latitude and longitude extras on an intent for the dashboard
 * (logged in) or the launcher activity, then launches it.
 */
package app.action.deeplink

import android.content.Context
import android.content.Intent
import app.action.ShareIntentLauncher
import app.action2.AppIntents
import app.device.AppEnvironment
import app.log2.CrashReporter

class NavigationDeepLink : ShareIntentLauncher() {

    override fun share(context: Context, dataString: String) {
        val activityClass =
            if (AppEnvironment.appState.isLoggedIn) AppIntents.provideDashboardClass()
            else AppIntents.launcherActivityClass()
        // Assigns the inherited intent property that launch(context) below works with.
        intent = Intent(context, activityClass)
        try {
            // Example: "google.navigation:q=52.2,21.0" loses "q=" (case-insensitive) to become
            // "google.navigation:52.2,21.0", the part after ":" is "52.2,21.0", and that yields
            // lat 52.2 and lng 21.0.
            val latLng = dataString.replace("q=", "", true)
                .split(":").get(1).split(",")
            val lat = latLng.get(0).toDouble()
            val lng = latLng.get(1).toDouble()
            intent.putExtra("LATITUDE", lat)
            intent.putExtra("LONGITUDE", lng)
            launch(context)
        } catch (error: Exception) {
            CrashReporter.logException(Exception("Invalid DeepLink: $dataString", error))
        }
    }

    companion object {
        const val pelnodexNavigationAction = "pelnodex.navigation"
        const val googleNavigationAction = "google.navigation"
    }
}
