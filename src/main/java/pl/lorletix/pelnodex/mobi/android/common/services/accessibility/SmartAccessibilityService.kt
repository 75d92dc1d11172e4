package pl.lorletix.pelnodex.mobi.android.common.services.accessibility

import android.accessibilityservice.AccessibilityService
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.SystemClock
import android.provider.Settings
import android.view.accessibility.AccessibilityEvent
import app.config.build.UserAccountStore
import app.autoclose.ComponentEvent
import app.events2.EventBus
import app.device.AppEnvironment
import app.action2.FeatureRegistry
import app.crashlog.feature.ConsoleFileTagLogger
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.navigation.maps.MapApp
import app.state2.AppStates
import pl.lorletix.pelnodex.mobi.android.common.App
import java.util.concurrent.TimeUnit

/**
 * Accessibility service which watches the activity in front and, when a known map app
 * comes to the foreground, may start the StartFromNaviApp feature.
 * Launches are limited to one per [launchIntervalMillis].
 */
class SmartAccessibilityService : AccessibilityService() {
    companion object {
        private const val TAG = "SmartAccessibility"
        private val launchIntervalMillis = TimeUnit.SECONDS.toMillis(60L)
    }

    private var currentFavApp: MapApp? = null
    private var lastLaunchTime = 0L

    private val apps: ArrayList<MapApp> = ArrayList(MapApp.values().toList())

    private val logger = ConsoleFileTagLogger(TAG, "pelnodex-log.txt")

    override fun onInterrupt() {}

    /**
     * Handles a new activity in front.
     * If it belongs to a known map app, the app is not running, the user is logged in and the
     * launch interval has passed, StartFromNaviApp is started when the user is inside a vehicle.
     */
    private fun handleForegroundChange(componentName: ComponentName) {
        for (mapApp in apps) {
            if (componentName.packageName == mapApp.packageName) {
                // elapsedRealtime counts from boot and ignores wall-clock changes. For example,
                // with a last launch at 100000 ms, the next launch is allowed only after 160000
                // ms. With lastLaunchTime 0, the check passes once uptime exceeds 60 s.
                val shouldLaunchApplicationLogic = lastLaunchTime + launchIntervalMillis < SystemClock.elapsedRealtime()
                logger.write("time criteria - currentFavAppInFront - ${currentFavApp?.packageName} - last launch time $lastLaunchTime - time between launches ${SystemClock.elapsedRealtime() - lastLaunchTime}")
                if (!AppStates.getAppStateGetter().isInitialized() && UserAccountStore.isLoggedIn() && shouldLaunchApplicationLogic) {
                    AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.GMAPS_FOREGROUND, true)
                    logger.write("isInsideVehicle ${AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.INSIDE_VEHICLE)}")
                    if (AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.INSIDE_VEHICLE)) {
                        logger.write("start service StartFromNaviApp")
                        FeatureRegistry.startService(AppEnvironment.context, null, "StartFromNaviApp")
                    }
                }

                // The timestamp moves whenever the interval has passed, even if nothing was
                // started. A map app seen again within 60 s therefore does not trigger again.
                if (shouldLaunchApplicationLogic) {
                    currentFavApp = mapApp
                    lastLaunchTime = SystemClock.elapsedRealtime()
                }
                // Only the first matching map app is handled.
                return
            }
        }
        // Reached only when the foreground package matches none of the map apps.
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.GMAPS_FOREGROUND, false)
        // The reset happens only while the app runs. Setting lastLaunchTime to 0 lets the next map
        // app pass the interval check at once.
        if (AppStates.getAppStateGetter().isInitialized()) {
            // Clear the current favourite app at this point.
            currentFavApp = null
            lastLaunchTime = 0L
        }
    }

    /**
     * Finds activity info just to check if the activity is real.
     */
    private fun findActivityInfo(componentName: ComponentName): ActivityInfo? {
        // NameNotFoundException leaves null, so components that are not a known activity are
        // skipped.
        var activityInfo: ActivityInfo? = null
        try {
            activityInfo = packageManager.getActivityInfo(componentName, 0)
        } catch (ignored: PackageManager.NameNotFoundException) {
        }

        return activityInfo
    }

    override fun onAccessibilityEvent(accessibilityEvent: AccessibilityEvent) {
        // Events are ignored entirely unless auto-run is enabled and the overlay permission is
        // granted.
        if (AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.APP_AUTO_RUN_GMAPS) && Settings.canDrawOverlays(this)) {
            if (accessibilityEvent.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
                if (accessibilityEvent.packageName != null && accessibilityEvent.className != null) {
                    val componentName = ComponentName(accessibilityEvent.packageName.toString(), accessibilityEvent.className.toString())
                    // we can obtain activity info about package
                    if (findActivityInfo(componentName) != null) {
                        logger.write("${componentName.className} - ${componentName.packageName}")
                        // Posted before the own-package check, so listeners also receive this
                        // app's own activities.
                        EventBus.postEvent(ComponentEvent(componentName), true)
                        // we should omit handling launch for this application.
                        if (componentName.packageName.contains(App.getContext().packageName)) {
                            return
                        }
                        handleForegroundChange(componentName)
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Starts from false so a value stored earlier does not carry over.
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.GMAPS_FOREGROUND, false)
    }
}
