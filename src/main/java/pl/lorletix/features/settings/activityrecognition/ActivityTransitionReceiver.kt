/*
 * Handles activity transition broadcasts requested by ActivityTransitionController. onReceive
 * proceeds only when APP_AUTO_RUN_GMAPS is on and overlay permission is granted, then extracts the
 * transition result and passes its events on. handleTransitionEvents looks only at ENTER events
 * and writes INSIDE_VEHICLE for each one. It may start a service tagged "StartFromNaviApp" when a
 * vehicle is entered before the app state is initialized. The companion builds the PendingIntent
 * used both to register and to remove updates.
 */
package pl.lorletix.features.settings.activityrecognition

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.config.build.UserAccountStore
import app.action2.FeatureRegistry
import app.device.AppEnvironment
import app.language.LanguageSwitcher
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity

class ActivityTransitionReceiver : BroadcastReceiver() {

    private fun handleTransitionEvents(
        transitionEvents: List<ActivityTransitionEvent>,
        context: Context
    ) {
        // Events are handled in list order, and each ENTER overwrites INSIDE_VEHICLE. With
        // [IN_VEHICLE enter, STILL enter], the service may start on the first event, yet the flag
        // ends false.
        for (activityTransitionEvent in transitionEvents
            .filter { it.transitionType == ActivityTransition.ACTIVITY_TRANSITION_ENTER }) {
            // True only for IN_VEHICLE while the app state is uninitialized. Once the state is
            // initialized, every ENTER writes false.
            val insideVehicleCondition =
                !AppEnvironment.appState.isInitialized &&
                        activityTransitionEvent.activityType == DetectedActivity.IN_VEHICLE

            LanguageSwitcher.logger.write(
                "insideVehicleCondition $insideVehicleCondition - initialized ${AppEnvironment.appState.isInitialized}"
            )

            AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.INSIDE_VEHICLE, insideVehicleCondition)
            // Beyond the vehicle condition, the user must be logged in and GMAPS_FOREGROUND must
            // be set.
            if (!AppEnvironment.appState.isInitialized &&
                UserAccountStore.isLoggedIn() &&
                insideVehicleCondition &&
                AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.GMAPS_FOREGROUND)
            ) {
                LanguageSwitcher.logger.write("start service StartFromNaviApp")
                FeatureRegistry.startService(
                    AppEnvironment.context,
                    null,
                    "StartFromNaviApp"
                )
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // If either gate fails, the broadcast is dropped without logging.
        if (AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.APP_AUTO_RUN_GMAPS) &&
            Settings.canDrawOverlays(context)
        ) {
            // Intents without a result, or a null extraction, are ignored.
            if (ActivityTransitionResult.hasResult(intent)) {
                val result: ActivityTransitionResult? =
                    ActivityTransitionResult.extractResult(intent)
                if (result != null) {
                    handleTransitionEvents(result.transitionEvents, context)
                }
            }
        }
    }

    companion object PendingIntentFactory {
        fun createPendingIntent(context: Context): PendingIntent =
            Intent(context, ActivityTransitionReceiver::class.java).apply {
                setClass(
                    context,
                    ActivityTransitionReceiver::class.java
                )
            }.let {
                // The fixed request code and explicit component make every call yield a matching
                // PendingIntent. FLAG_MUTABLE lets the system attach the transition result extras
                // that onReceive reads.
                PendingIntent.getBroadcast(
                    context,
                    733,
                    it,
                    PendingIntent.FLAG_MUTABLE
                )
            }
    }
}
