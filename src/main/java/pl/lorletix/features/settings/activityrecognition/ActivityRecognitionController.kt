/*
 * Registers and unregisters activity-recognition updates that are delivered to
 * ActivityDetectionIntentService. enable acts only when APP_AUTO_RUN_GMAPS is set, while disable
 * always tries. Both require Google Play services. When those are missing, the situation is logged
 * and reported to CrashReporter and no update request is made. The returned tasks are used only to
 * log success or failure.
 */
package pl.lorletix.features.settings.activityrecognition

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.annotation.Keep

import app.log2.CrashReporter
import app.crashlog.feature.ConsoleFileTagLogger
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2 as PreferenceKey
import app.ambient.ActivityRecognitionControl

import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.ActivityRecognition

/**
 * Both enable() and disable() reset INSIDE_VEHICLE to false before handing the service
 * PendingIntent to the activity recognition client.
 */
@Keep
class ActivityRecognitionController(val context: Context) : ActivityRecognitionControl {

    private val logger = ConsoleFileTagLogger("ActivityRecognitionController", "pelnodex-log.txt")

    /**
     * Both methods build the same intent with request code 0, so the PendingIntents match and
     * removeActivityUpdates can find the registration made by requestActivityUpdates.
     */
    private fun getPendingIntentService(): PendingIntent? {
        val intent = Intent(context, ActivityDetectionIntentService::class.java)
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * disable does not check APP_AUTO_RUN_GMAPS, so it can unregister even after auto-run has been
     * turned off.
     */
    override fun disable() {
        logger.write("disable")
        // 0 means Google Play services are available
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0) {
            AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey.INSIDE_VEHICLE, false)
            val con = ActivityRecognition.getClient(context).removeActivityUpdates(getPendingIntentService()!!)
            con?.addOnSuccessListener { logger.write("google activity recognition turned off successfuly") }
            con?.addOnFailureListener { logger.write("google activity recognition turned off failed $it")  }
        } else {
            logger.write("ActivityDetectionIntentService GoogleApi NOT AVAILABLE")
            CrashReporter.logException(IllegalStateException("ActivityDetectionIntentService GoogleApi NOT AVAILABLE"))
        }
    }

    /**
     * With auto-run off, nothing beyond the "enable" log line happens: no flag reset, no
     * registration and no error report.
     */
    override fun enable() {
        logger.write("enable")
        if (AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey.APP_AUTO_RUN_GMAPS)) {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0) {
                AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey.INSIDE_VEHICLE, false)
                val con = ActivityRecognition.getClient(context).requestActivityUpdates(DETECTION_INTERVAL, getPendingIntentService()!!)
                con?.addOnSuccessListener { logger.write("google activity recognition turned on successfuly") }
                con?.addOnFailureListener { logger.write("google activity recognition turned on failed $it")  }
            } else {
                logger.write("ActivityDetectionIntentService GoogleApi NOT AVAILABLE")
                CrashReporter.logException(IllegalStateException("ActivityDetectionIntentService GoogleApi NOT AVAILABLE"))
            }
        }
    }

    companion object {
        /**
         * Detection interval in milliseconds for requestActivityUpdates, so 3000 means updates are
         * asked for about every 3 seconds.
         */
        private const val DETECTION_INTERVAL = 3000L
    }
}
