package pl.lorletix.features.settings.activityrecognition

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.annotation.Keep

import app.log2.CrashReporter
import app.checksum.FileLogger
import app.lib.core.prefs.AppPreferences
import app.prefs.PreferenceKey2 as PreferenceKey
import app.lib.core.service.recognition.ActivityRecognizer

import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.ActivityRecognitionClient

/**
 * Both enable() and disable() reset INSIDE_VEHICLE to false before handing the service
 * PendingIntent to c_2.
 */
@Keep
class ActivityRecognitionController(val context: Context) : ActivityRecognizer {

    private val logger = FileLogger("ActivityRecognitionController", "pelnodex-log.txt")

    private fun getPendingIntentService(): PendingIntent? {
        val intent = Intent(context, ActivityDetectionIntentService::class.java)
        // Request code 0 and the same component intent make enable() and disable() build equal
        // PendingIntents.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    override fun disable() {
        logger.info("disable")
        // 0 means Google Play services are available
        if (GoogleApiAvailability.getInstance().j(context) == 0) {
            AppPreferences.getInstance().putBooleanPref(PreferenceKey.INSIDE_VEHICLE, false)
            val con = ActivityRecognitionClient(context).C(getPendingIntentService())
            // The callbacks only log. A failure is not retried, and INSIDE_VEHICLE stays false.
            con?.k { logger.info("google activity recognition turned off successfuly") }
            con?.h { logger.info("google activity recognition turned off failed $it")  }
        } else {
            logger.info("ActivityDetectionIntentService GoogleApi NOT AVAILABLE")
            // An unavailable API is reported but not thrown, so the caller continues.
            CrashReporter.report(IllegalStateException("ActivityDetectionIntentService GoogleApi NOT AVAILABLE"))
        }
    }

    override fun enable() {
        logger.info("enable")
        // Unlike disable(), this does nothing while the auto-run preference is off.
        if (AppPreferences.getInstance().getBooleanPref(PreferenceKey.APP_AUTO_RUN_GMAPS)) {
            if (GoogleApiAvailability.getInstance().j(context) == 0) {
                // Clears any earlier true value, so a stale result cannot start the service before
                // fresh results arrive.
                AppPreferences.getInstance().putBooleanPref(PreferenceKey.INSIDE_VEHICLE, false)
                val con = ActivityRecognitionClient(context).F(DETECTION_INTERVAL, getPendingIntentService())
                con?.k { logger.info("google activity recognition turned on successfuly") }
                con?.h { logger.info("google activity recognition turned on failed $it")  }
            } else {
                logger.info("ActivityDetectionIntentService GoogleApi NOT AVAILABLE")
                CrashReporter.report(IllegalStateException("ActivityDetectionIntentService GoogleApi NOT AVAILABLE"))
            }
        }
    }

    companion object {
        private const val DETECTION_INTERVAL = 3000L
    }
}
