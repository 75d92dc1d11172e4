/*
 * Handles activity recognition results delivered as intents. It logs the most probable activity
 * and stops itself when the APP_AUTO_RUN_GMAPS preference is off. With overlay permission granted,
 * it stores whether the device is in a vehicle while the app is uninitialized, and it may start
 * the StartFromNaviApp feature service.
 */
package settings.activityrecognition

import android.app.IntentService
import android.content.Intent
import android.provider.Settings
import app.action2.FeatureRegistry
import app.config.build.UserAccountStore
import app.crashlog.feature.ConsoleFileTagLogger
import app.device.AppEnvironment
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity

class ActivityRecognitionService2 : IntentService("ActivityRecognition") {

    private val logger = ConsoleFileTagLogger("ActivityRecognition", "app-log.txt")

    override fun onHandleIntent(intent: Intent?) {
        if (intent == null)
            return
        // Intents without a recognition result are ignored entirely.
        if (ActivityRecognitionResult.hasResult(intent)) {
            val result = ActivityRecognitionResult.extractResult(intent)
            // The extracted result is handled as nullable, so every use goes through let.
            result?.let {
                logger.write("most probable ${it.mostProbableActivity}")
            }

            if (!AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.APP_AUTO_RUN_GMAPS)) {
                // stopSelf does not end this call, so return to skip the rest of this intent.
                stopSelf()
                return
            }

            // Without overlay permission, INSIDE_VEHICLE keeps the value stored for an earlier
            // result.
            if (!Settings.canDrawOverlays(this)) {
                return
            }

            result?.let {
                val type = it.mostProbableActivity.type
                // True only while the app state is not initialized and the device reports IN_VEHICLE.
                val insideVehicleCondition =
                    !AppEnvironment.appState.isInitialized && type == DetectedActivity.IN_VEHICLE
                logger.write("insideVehicleCondition $insideVehicleCondition - initialized ${AppEnvironment.appState.isInitialized}")
                // This is overwritten on each handled result, so it becomes false as soon as the
                // app state is initialized.
                AppPreferencesHolder.appPreferences.putBooleanPref(
                    PreferenceKey2.INSIDE_VEHICLE,
                    insideVehicleCondition
                )
                // For example, with the app uninitialized, IN_VEHICLE, logged in and
                // GMAPS_FOREGROUND true, the service starts. With GMAPS_FOREGROUND false,
                // INSIDE_VEHICLE is still stored as true but nothing starts.
                if (!AppEnvironment.appState.isInitialized
                    && UserAccountStore.isLoggedIn() && insideVehicleCondition
                    && AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.GMAPS_FOREGROUND)
                ) {
                    logger.write("start service StartFromNaviApp")
                    FeatureRegistry.startService(AppEnvironment.context,null, "StartFromNaviApp")
                }

                logger.writeDebug(result.mostProbableActivity.toString())
            }

        }
    }
}
