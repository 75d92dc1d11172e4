package pl.lorletix.pelnodex.mobi.android.common.services.activityrecognition

import android.app.IntentService
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider
import app.action2.FeatureRegistry
import app.crashlog.feature.ConsoleFileTagLogger
import app.prefs.PreferenceKey2

/**
 * Each recognition result rewrites INSIDE_VEHICLE and may start the app when it is not
 * yet initialized.
 */
class ActivityDetectionIntentService : IntentService("ActivityRecognition") {

    private val logger = ConsoleFileTagLogger("ActivityRecognition", "pelnodex-log.txt")

    override fun onHandleIntent(intent: Intent?) {
        if (!PreferencesProvider.getPreferences().getBoolean(PreferenceKey2.APP_AUTO_RUN_GMAPS)) {
            stopSelf()
            return
        }

        // On API 23 and above, without overlay permission the result is dropped and INSIDE_VEHICLE
        // keeps its previous value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && !Settings.canDrawOverlays(this)
        ) {
            return
        }

        // Intents without a recognition result end here, with nothing stored or logged.
        val result = ActivityRecognitionResult.extractResult(intent ?: return) ?: return
        val mostProbableActivity = result.mostProbableActivity
        val type = mostProbableActivity.type

        val appState = PreferencesProvider.getAppState()

        // True only while the app state is uninitialized and the most probable activity is IN_VEHICLE.
        val inside = !appState.isInitialized && type == DetectedActivity.IN_VEHICLE

        // Written on every result, so any later non-IN_VEHICLE result clears the flag.
        PreferencesProvider.getPreferences().setBoolean(PreferenceKey2.INSIDE_VEHICLE, inside)

        if (!PreferencesProvider.getAppState().isInitialized) {
            val appActivation = PreferencesProvider.getAppActivation()

            if (appActivation.isActivated) {
                // The app starts only when activated, inside and GMAPS_FOREGROUND are all
                // true.
                if (inside) {
                    if (PreferencesProvider.getPreferences().getBoolean(PreferenceKey2.GMAPS_FOREGROUND)) {
                        FeatureRegistry.startService(App.getContext(), null, "StartFromNaviApp")
                    }
                }
            }
        }

        logger.writeDebug(result.mostProbableActivity.toString())
    }
}
