/*
 * Handles activity-recognition results that ActivityRecognitionController delivers to this service
 * through a PendingIntent. It logs the most probable activity, then stops if auto-run is off and
 * returns early on API 23+ without overlay permission. Otherwise it stores INSIDE_VEHICLE, and it
 * may start the "StartFromNaviApp" service when the user is in a vehicle, logged in, the app state
 * is not initialized and GMAPS_FOREGROUND is set.
 */
package pl.lorletix.features.settings.activityrecognition

import android.app.IntentService
import android.content.Intent
import android.os.Build
import android.provider.Settings

import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity

import app.action2.FeatureRegistry
import app.config.build.UserAccountStore
import app.crashlog.feature.ConsoleFileTagLogger
import app.device.AppEnvironment
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2 as PreferenceKey

class ActivityDetectionIntentService : IntentService("ActivityRecognition") {

    private val logger = ConsoleFileTagLogger("ActivityRecognition", "pelnodex-log.txt")

    override fun onHandleIntent(intent: Intent?) {

        // extractResult returns null when the intent carries no recognition result, so only the
        // preference checks below still run in that case.
        if(intent ==null) return
        val result = ActivityRecognitionResult.extractResult(intent)
        if (result != null) {
            logger.write("most propable ${result.mostProbableActivity}")
        }

        // With auto-run off the service stops and the current intent is not processed.
        if (!AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey.APP_AUTO_RUN_GMAPS)) {
            stopSelf()
            return
        }

        // Unlike the auto-run branch, this return neither stops the service nor writes
        // INSIDE_VEHICLE, so the previously stored flag is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            return
        }

        result?.apply {

            // For example, IN_VEHICLE with an uninitialized app gives true, while any other
            // activity or an initialized app gives false, which then overwrites the stored flag.
            val insideVehicleCondition = mostProbableActivity.type == DetectedActivity.IN_VEHICLE  && !AppEnvironment.appState.isInitialized

            logger.write("insideVehicleCondition $insideVehicleCondition - initialized ${AppEnvironment.appState.isInitialized}")
            AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey.INSIDE_VEHICLE, insideVehicleCondition)

            // The initialized check is already part of insideVehicleCondition; beyond it, starting
            // also requires a logged-in user and GMAPS_FOREGROUND being true.
            if (!AppEnvironment.appState.isInitialized && UserAccountStore.isLoggedIn() && insideVehicleCondition && AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey.GMAPS_FOREGROUND)) {
                logger.write("start service StartFromNaviApp")
                FeatureRegistry.startService(AppEnvironment.context, null, "StartFromNaviApp")
            }

            logger.writeDebug("${mostProbableActivity.toString()}")
        }
    }
}
