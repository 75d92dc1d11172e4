/*
 * Decides whether the app should run in day or night drive mode from the sun's position at the
 * latest known location, and applies the user's chosen application style as the AppCompat night
 * mode. Coarse and accurate location events are both subscribed on a background dispatcher in
 * onCreate and both feed updateSunState. updateSunState computes today's official sunrise and
 * sunset, picks DAY or NIGHT and posts a DriveModeHolder. The shared nextCheckTime stops
 * recomputation until the next sunrise or sunset. onCreate and onDestroy register and release the
 * same preference listener, bus subscriptions and location source, so they must be called in
 * pairs.
 */
package app.tunnels

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.annotation.RequiresApi
import androidx.lifecycle.LifecycleOwner
import app.config.zalrimex.ServiceComponent
import app.device.Clock2
import app.drive.mode.DriveMode
import app.drive.mode.DriveModeHolder
import app.events2.EventBus
import app.events2.EventReceiver
import app.location.status.AccurateLocationEvent
import app.location.status.CoarseLocationEvent
import app.log2.CompositeLogger
import app.log2.CrashReporter
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.prefs.PreferenceStore
import pl.lorletix.libraries.events.model.ILocation
import kotlinx.coroutines.Dispatchers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SunPositionManager(val context: Context, val logger: CompositeLogger, val lifecycleOwner: LifecycleOwner) : ServiceComponent {

    private var sunriseMillis = 0L
    private var sunsetMillis = 0L
    /**
     * Epoch millis before which location updates are ignored; starting at 0 lets the first
     * location compute at once, after which it holds the next sunrise or sunset.
     */
    private var nextCheckTime = 0L
    private val bus = EventReceiver(this)
    private var currentMode = DriveMode.DAY
    private val locationSource = TunnelsManager(context)

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly, so a
     * listener passed inline could be collected and stop firing.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPrefs: SharedPreferences, key: String? -> onPreferenceChanged(sharedPrefs, key) }

    override fun getServiceName() = TAG

    private fun updateSunState(lastLocation: ILocation?, currentMillis: Long) {

        if (lastLocation == null) return
        // The mode cannot change between transitions, so updates before nextCheckTime return
        // without any calculation.
        if (currentMillis < nextCheckTime) return

        val lat = lastLocation.latitude
        val lon = lastLocation.longitude
        val latLng = com.luckycatlabs.sunrisesunset.dto.Location(lat, lon)
        val calendar = Calendar.getInstance()

        val sunCalc = com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator(latLng, calendar.timeZone)
        val sunriseCalendar = sunCalc.getOfficialSunriseCalendarForDate(calendar)
        val sunsetCalendar = sunCalc.getOfficialSunsetCalendarForDate(calendar)
        // If the calculator gives no sunrise or sunset, the error is reported and the previous
        // mode and nextCheckTime stay as they were.
        if (sunriseCalendar == null || sunsetCalendar == null) {
            CrashReporter.logException(PositionException("sunrise and/or sunset calendar null"))
            return
        }
        sunriseMillis = sunriseCalendar.timeInMillis
        sunsetMillis = sunsetCalendar.timeInMillis
        // Day lasts from just after sunrise until sunset
        if (currentMillis in (sunriseMillis + 1) until sunsetMillis) {
            currentMode = DriveMode.DAY
            nextCheckTime = sunsetMillis
        } else {
            currentMode = DriveMode.NIGHT
            nextCheckTime = sunriseMillis
        }

        // Once today's sunrise has passed, sunriseMillis moves to tomorrow's sunrise so that the
        // night after sunset waits for it. Example with sunrise 06:00 and sunset 20:00: at 22:00
        // the first test gives NIGHT with nextCheckTime at today's 06:00, which is already past;
        // here sunrise becomes tomorrow's, 22:00 lies between sunset and that sunrise, so
        // nextCheckTime becomes tomorrow's sunrise. At 12:00 the mode stays DAY until 20:00, and
        // at 03:00 nothing shifts.
        if (sunriseCalendar.timeInMillis < currentMillis) {
            sunriseCalendar.add(Calendar.DAY_OF_MONTH, 1)
            val sunriseNextDay = sunCalc.getOfficialSunriseCalendarForDate(sunriseCalendar)
            // If tomorrow's sunrise cannot be computed, today's sunrise time moved forward by one
            // day is used instead.
            sunriseMillis = sunriseNextDay?.timeInMillis ?: sunriseCalendar.timeInMillis
            if (currentMillis in (sunsetMillis + 1) until sunriseMillis) {
                currentMode = DriveMode.NIGHT
                nextCheckTime = sunriseMillis
            }
        }
        val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm")

        logger.write("sunset: ${dateFormat.format(Date(sunsetMillis))}")
        logger.write("sunrise: ${dateFormat.format(Date(sunriseMillis))}")
        logger.write("nextCheckTime: ${dateFormat.format(Date(nextCheckTime))}")
        logger.write("currentMode: ${currentMode.name}")

        // The mode is posted on every update that gets this far, whether or not it changed.
        EventBus.postEvent(DriveModeHolder(currentMode), true)
    }

    /**
     * Both location handlers read the same clock and share updateSunState, so whichever location
     * type arrives first after nextCheckTime does the recompute.
     */
    private fun onRawLocationEvent(rawLocationEvent: AccurateLocationEvent) {
        val currentMillis = Clock2.getServerTime()
        updateSunState(rawLocationEvent.location, currentMillis)
    }

    private fun onLocationEvent(rawLocationEvent: CoarseLocationEvent) {
        val currentMillis = Clock2.getServerTime()
        updateSunState(rawLocationEvent.location, currentMillis)
    }

    override fun onCreate() {
        applyNightMode(AppPreferencesHolder.appPreferences.getIntPref(PreferenceKey2.APPLICATION_STYLE))

        PreferenceStore.getInstance(context).getDefaultPrefs().registerOnSharedPreferenceChangeListener(preferenceListener)

        // Location handling runs on Dispatchers.Default, off the main thread; only the AppCompat
        // call in applyNightMode is posted to the main looper.
        bus.withDispatcher(Dispatchers.Default)
            .subscribeSuspendTo(CoarseLocationEvent::class.java, false) { event -> onLocationEvent(event) }
            .subscribeSuspendTo(AccurateLocationEvent::class.java, false) { event -> onRawLocationEvent(event) }
        locationSource.initialize()
    }

    /**
     * Applies the style chosen in the settings as LauncherActivity does at the start: it is stored as the current
     * night mode, and AppCompat (on the main thread, which it recreates the open screens on) takes it.
     */
    private fun applyNightMode(styleOrdinal: Int) {
        AppPreferencesHolder.appPreferences.putIntPref(PreferenceKey2.CURRENT_NIGHT_MODE, styleOrdinal)
        Handler(Looper.getMainLooper()).post { AppCompatDelegate.setDefaultNightMode(styleOrdinal) }
    }

    // Clearing the preferences (the log-out's reset) reports a null key.
    private fun onPreferenceChanged(sharedPrefs: SharedPreferences, key: String?) {
        if (key == PreferenceKey2.APPLICATION_STYLE.name) {
            applyNightMode(AppPreferencesHolder.appPreferences.getIntPref(PreferenceKey2.APPLICATION_STYLE))
        }
    }

    override fun onDestroy() {
        PreferenceStore.getInstance(context).getDefaultPrefs().unregisterOnSharedPreferenceChangeListener(preferenceListener)

        bus.unsubscribeAll()
        locationSource.release()
    }

    inner class PositionException : Exception {
        constructor() : super()
        constructor(message: String) : super(message)
        constructor(message: String, cause: Throwable) : super(message, cause)
        constructor(cause: Throwable) : super(cause)
        /**
         * The four-argument Throwable constructor exists only from API 24, which this annotation
         * marks.
         */
        @RequiresApi(api = Build.VERSION_CODES.N)
        constructor(message: String, cause: Throwable, enableSuppression: Boolean, writableStackTrace: Boolean) : super(message, cause, enableSuppression, writableStackTrace)
    }

    companion object {
        private const val TAG = "SunPositionManager"
    }
}
