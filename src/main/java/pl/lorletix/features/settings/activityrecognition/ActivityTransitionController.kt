/*
 * Registers and unregisters Google Play services activity transition updates for entering and
 * leaving the in-vehicle, still and on-foot states, with results delivered as broadcasts to
 * ActivityTransitionReceiver. Registration only happens when the APP_AUTO_RUN_GMAPS preference is
 * on. Both enable and disable first check that Play services is available, reset INSIDE_VEHICLE to
 * false, and then call the client with the same broadcast PendingIntent. Outcomes are only logged.
 * When Play services is missing, an IllegalStateException is reported to CrashReporter instead of
 * thrown.
 */
package pl.lorletix.features.settings.activityrecognition

import android.content.Context
import androidx.annotation.Keep
import app.ambient.ActivityRecognitionControl
import app.log2.CrashReporter
import app.crashlog.feature.ConsoleFileTagLogger
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityRecognitionClient
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.tasks.Task

/**
 * Kept so that code shrinking neither removes nor renames the class.
 */
@Keep
class ActivityTransitionController(val context: Context) : ActivityRecognitionControl {

    private val logger = ConsoleFileTagLogger("ActivityRecognitionController", "sample-log.txt")

    override fun enable() {
        logger.write("enable")
        // With the preference off, enable does nothing beyond the log line above, and no updates
        // are requested.
        if (AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.APP_AUTO_RUN_GMAPS)) {
            if (GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
            ) {
                // The stored flag is cleared before registering, so a stale true cannot persist
                // until the receiver handles the next ENTER event.
                AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.INSIDE_VEHICLE, false)
                val client: ActivityRecognitionClient = ActivityRecognition.getClient(context)
                // The request is asynchronous and enable returns before its outcome is known. A
                // failure is only logged and is never retried.
                val task: Task<Void> = client
                    .requestActivityTransitionUpdates(
                        transitionRequest,
                        ActivityTransitionReceiver.createPendingIntent(
                            context.applicationContext
                        )
                    )
                task.addOnSuccessListener {
                    logger.write("google activity recognition turned on successfully")
                }
                task.addOnFailureListener {
                    logger.write("google activity recognition turned on failed: $it")
                }
            } else {
                logger.write("ActivityDetectionIntentService GoogleApi NOT AVAILABLE")
                // The missing-services case is recorded as a non-fatal report, and the caller sees
                // no error.
                CrashReporter.logException(IllegalStateException("ActivityDetectionIntentService GoogleApi NOT AVAILABLE"))
            }
        }
    }

    /**
     * Unlike enable, disable is not gated by APP_AUTO_RUN_GMAPS, so it attempts removal whatever
     * that preference holds. It also clears INSIDE_VEHICLE.
     */
    override fun disable() {
        logger.write("disable")
        if (GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        ) {
            AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.INSIDE_VEHICLE, false)
            val client: ActivityRecognitionClient = ActivityRecognition.getClient(context)
            val task: Task<Void> = client
                .removeActivityTransitionUpdates(
                    ActivityTransitionReceiver.createPendingIntent(
                        context.applicationContext
                    )
                )
            task.addOnSuccessListener {
                logger.write("google activity recognition turned on successfully")
            }
            task.addOnFailureListener {
                logger.write("google activity recognition turned on failed: $it")
            }
        } else {
            logger.write("ActivityDetectionIntentService GoogleApi NOT AVAILABLE")
            CrashReporter.logException(IllegalStateException("ActivityDetectionIntentService GoogleApi NOT AVAILABLE"))
        }
    }

    /**
     * The getter builds a new request from the transitions list on every access. It is only read
     * when enable registers.
     */
    private val transitionRequest: ActivityTransitionRequest
        get() = ActivityTransitionRequest(transitions)

    /**
     * Six transitions are requested, an ENTER and an EXIT for each of three activity types. The
     * receiver ignores EXIT events, but they are still delivered to it.
     */
    private val transitions: List<ActivityTransition>
        get() = listOf(
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.IN_VEHICLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build(),
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.IN_VEHICLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build(),
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.STILL)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build(),
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.STILL)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build(),
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.ON_FOOT)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build(),
            ActivityTransition.Builder()
                .setActivityType(DetectedActivity.ON_FOOT)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build()
        )
}
