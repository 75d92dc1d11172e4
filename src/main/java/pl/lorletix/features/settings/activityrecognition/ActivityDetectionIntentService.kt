package pl.lorletix.features.settings.activityrecognition

import android.app.IntentService
import android.content.Intent
import android.os.Build
import android.provider.Settings

import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity

import app.checksum.FileLogger
import app.lib.core.prefs.AppPreferences
import app.prefs.PreferenceKey2 as PreferenceKey
import app.lib.core.service.ServiceLauncher
import app.lib.core.state.AutoStart
import app.lib.core.util.AppGlobals

/**
 * Receives activity recognition results and may start the app's service when a vehicle ride is
 * detected while the core is not initialized.
 */
class ActivityDetectionIntentService : IntentService("ActivityRecognition") {

    private val logger = FileLogger("ActivityRecognition", "pelnodex-log.txt")

    override fun onHandleIntent(intent: Intent?) {

        if(intent ==null) return
        val result = ActivityRecognitionResult.extractResult(intent)
        if (result != null) {
            logger.info("most propable ${result.mostProbableActivity}")
        }

        // This only asks the service to stop; the current intent is still processed below.
        if (!AppPreferences.getInstance().getBooleanPref(PreferenceKey.APP_AUTO_RUN_GMAPS)) {
            stopSelf()
        }

        // From Android M on, without the overlay permission nothing further happens:
        // INSIDE_VEHICLE keeps its old value and no service start is attempted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            return
        }

        result?.apply {

            // This is false once the core is initialized, so the stored INSIDE_VEHICLE flag reads
            // false while the app runs.
            val insideVehicleCondition = mostProbableActivity.type == DetectedActivity.IN_VEHICLE  && !AppGlobals.getCore().isInitialized

            logger.info("insideVehicleCondition $insideVehicleCondition - initialized ${AppGlobals.getCore().isInitialized}")
            AppPreferences.getInstance().putBooleanPref(PreferenceKey.INSIDE_VEHICLE, insideVehicleCondition)

            if (!AppGlobals.getCore().isInitialized && AutoStart.isEnabled() && insideVehicleCondition && AppPreferences.getInstance().getBooleanPref(PreferenceKey.GMAPS_FOREGROUND)) {
                logger.info("start service StartFromNaviApp")
                ServiceLauncher.start(AppGlobals.getContext(), null, "StartFromNaviApp")
            }

            logger.debug("${mostProbableActivity.toString()}")
        }
    }
}
