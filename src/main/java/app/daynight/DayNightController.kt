package app.daynight

import app.device.Initializable
import app.drive.mode.DriveMode
import app.drive.mode.DriveModeHolder
import app.events2.EventReceiver
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import kotlinx.coroutines.Dispatchers

/**
 * DayNightController listens to [DriveModeHolder] events and reports a [DriveMode] to
 * [DayNightCallback.onModeChanged]: the event's mode when automatic day/night mode is enabled,
 * otherwise the mode taken from the MAP_DAY_MODE preference.
 */
class DayNightController(val callback: DayNightCallback) : Initializable {

    /**
     * Created on first use, so subscribe in initialize and unsubscribeAll in uninitialize act on
     * the same receiver, configured with the main dispatcher.
     */
    private val prefs = lazy {
        EventReceiver(this).withDispatcher(Dispatchers.Main)
    }
    private val dispatcher get() = prefs.value

    override fun initialize() {
        // Both preferences are read again on every DriveModeHolder event, so a changed setting
        // takes effect from the next event.
        dispatcher.subscribeSuspendTo(DriveModeHolder::class.java, false) {
            // Each preference is read according to the type it is stored with
            val autoKey = PreferenceKey2.MAP_AUTO_DAY_NIGHT_MODE
            val autoPrefs = AppPreferencesHolder.appPreferences
            // A key whose type matches none of the checks throws instead of falling back to a
            // mode.
            val autoDayNight: Boolean = when {
                autoKey.isBoolUsed() -> autoPrefs.getBoolean(autoKey)
                autoKey.isFloatUsed() -> autoPrefs.getFloat(autoKey) as Boolean
                autoKey.isIntUsed() -> autoPrefs.getInt(autoKey) as Boolean
                autoKey.isLongUsed() -> autoPrefs.getLong(autoKey) as Boolean
                autoKey.isStringUsed() -> autoPrefs.getString(autoKey) as Boolean
                autoKey.isObjectUsed() -> autoPrefs.getObject(autoKey, Boolean::class.java)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
            val dayKey = PreferenceKey2.MAP_DAY_MODE
            val dayPrefs = AppPreferencesHolder.appPreferences
            val dayMode: Boolean = when {
                dayKey.isBoolUsed() -> dayPrefs.getBoolean(dayKey)
                dayKey.isFloatUsed() -> dayPrefs.getFloat(dayKey) as Boolean
                dayKey.isIntUsed() -> dayPrefs.getInt(dayKey) as Boolean
                dayKey.isLongUsed() -> dayPrefs.getLong(dayKey) as Boolean
                dayKey.isStringUsed() -> dayPrefs.getString(dayKey) as Boolean
                dayKey.isObjectUsed() -> dayPrefs.getObject(dayKey, Boolean::class.java)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
            // When automatic mode is off, the event's mode is ignored, but the callback still
            // fires for every event.
            val mode =
                if (autoDayNight)
                    it.mode
                else
                    DriveMode.fromBoolean(dayMode)

            callback.onModeChanged(mode)
        }
    }

    /**
     * Unsubscribes all subscriptions.
     */
    override fun uninitialize() {
        dispatcher.unsubscribeAll()
    }

    /**
     * [DayNightCallback] receives the [DriveMode] reported by [DayNightController].
     */
    interface DayNightCallback {
        /**
         * Called when a new [DriveMode] is received.
         *
         * Note that this callback will always be called when a DriveMode
         * update is received, which could be the same as the previous mode.
         * The receiver of this callback must handle this situation.
         */
        fun onModeChanged(mode: DriveMode)
    }
}
