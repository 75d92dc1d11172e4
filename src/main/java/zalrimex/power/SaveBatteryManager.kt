/*
 * Tracks whether battery saving is on, based on the user's mode preference (NONE, AUTO or
 * STANDARD) and on battery readings passed to onBatteryChanged, and announces the state with
 * BatterySaveModeEvent. Readings are throttled to one per minute and go through applySaveMode. A
 * change of the mode preference recomputes saving directly from the last stored level. Guidance
 * events are relayed through a Handler so that the last event type is recorded on its thread, and
 * initialize sets up the subscriptions that uninitialize removes.
 */
package zalrimex.power

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import app.backup.model2.RouteOptimizationMode
import app.device.Clock2
import app.events2.BatteryLevelEvent
import app.events2.BatterySaveModeEvent
import app.events2.EventBus
import app.events2.EventReceiver
import app.log2.CompositeLogger
import app.navigation.progress.GuidanceEvent
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.prefs.PreferenceStore

class SaveBatteryManager(val context: Context, val logger: CompositeLogger): Initializable {

    private val checkIntervalMs = 60 * 1000L
    private var lastCheckTime = 0L
    private var lastEventType = 0
    /**
     * Last accepted battery level; it starts at 100, so before any reading AUTO mode treats the
     * battery as full.
     */
    private var batteryPct: Float = 100f
    private val bus by lazy { EventReceiver(this) }
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, which
     * must have one; relayed guidance events run there.
     */
    private val handler = Handler()
    /**
     * The stored int is used as an ordinal into RouteOptimizationMode, so a value outside its
     * range throws here and in onPreferenceChanged.
     */
    private var saveMode: RouteOptimizationMode = RouteOptimizationMode.values()[AppPreferencesHolder.appPreferences.getIntPref(PreferenceKey2.BATTERY_SAVE_MODE)]
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPrefs, key -> onPreferenceChanged(sharedPrefs, key) }

    private var saving: Boolean = false

    init {
        if (saveMode == RouteOptimizationMode.STANDARD) {
            saving = true
        }
    }

    private fun postEvent(guidanceEvent: GuidanceEvent) {
        handler.post { handleEvent(guidanceEvent) }
    }

    private fun handleEvent(guidanceEvent: GuidanceEvent) {
        if (lastEventType != guidanceEvent.type && guidanceEvent.type == 3) {
            applyDelay(1000L)
        } else {
            applyDelay(2000L)
        }
        lastEventType = guidanceEvent.type
    }

    private fun applyDelay(delay: Long) {}

    private fun applySaveMode(saveBattery: Boolean) {
        // A request that matches the current state returns here without logging or posting.
        if (saving == saveBattery) {
            return
        }
        logger.write("Changed saving mode: $saveBattery prefsMode - ${saveMode.name}")

        // Under NONE a request can only turn saving off, under AUTO saving follows the request,
        // and under STANDARD saving ends up true whatever was requested.
        when (saveMode) {
            RouteOptimizationMode.NONE -> {
                if  (saving) {
                    saving = false
                    applyDelay(1000L)
                    EventBus.postEvent(BatterySaveModeEvent(saving), true)
                }
            }
            RouteOptimizationMode.AUTO -> {
                saving = saveBattery
                if (saving && lastEventType != 3) {
                    applyDelay(2000L)
                } else {
                    applyDelay(1000L)
                }
                EventBus.postEvent(BatterySaveModeEvent(saving), true)
            }
            RouteOptimizationMode.STANDARD -> {
                if (!saving) {
                    if (lastEventType == 3) {
                        applyDelay(1000L)
                    } else {
                        applyDelay(2000L)
                    }
                    EventBus.postEvent(BatterySaveModeEvent(saving), true)
                }
                saving = true
            }
        }
    }

    private fun onPreferenceChanged(sharedPrefs: SharedPreferences?, key: String?) {
        if (key == PreferenceKey2.BATTERY_SAVE_MODE.name) {
            saveMode = RouteOptimizationMode.values()[AppPreferencesHolder.appPreferences.getIntPref(PreferenceKey2.BATTERY_SAVE_MODE)]
            // A mode change bypasses applySaveMode and always posts, even when saving does not
            // change. AUTO saves at 29 or less of the last stored level, so 29.5 leaves saving
            // off, while STANDARD always saves.
            if (saveMode == RouteOptimizationMode.NONE) {
                saving = false
                EventBus.postEvent(BatterySaveModeEvent(false), true)
            } else {
                if (saveMode != RouteOptimizationMode.STANDARD) {
                    if (batteryPct <= 29) {
                        saving = true
                        EventBus.postEvent(BatterySaveModeEvent(true), true)
                    } else {
                        saving = false
                        EventBus.postEvent(BatterySaveModeEvent(false), true)
                    }
                } else {
                    saving = true
                    EventBus.postEvent(BatterySaveModeEvent(true), true)
                }
            }
        }
    }

    fun onBatteryChanged(batteryPct: Float, charging: Boolean) {
        val currentTime = Clock2.getServerTime()
        // Readings within 60 s of the last accepted one are dropped entirely, level included;
        // lastCheckTime starts at 0, so the first reading always passes. After a reading accepted
        // at t, one at t+30 s is ignored and one at t+61 s is handled.
        if (currentTime - lastCheckTime > checkIntervalMs) {
            if (charging) {
                // While charging, saving is requested only if the level fell since the last
                // accepted reading and is 30 or less: 28 then 27 saves, but 27 then 28 does not.
                if (this.batteryPct > batteryPct && batteryPct <= 30) {
                    applySaveMode(true)
                    logger.write("Saving battery until charging")
                } else applySaveMode(false)
            } else {
                // When not charging, anything below 30 saves, so a level of exactly 30 requests
                // saving off.
                if (batteryPct < 30) {
                    logger.write("Saving battery level below 30")
                    applySaveMode(true)
                } else applySaveMode(false)
            }
            this.batteryPct = batteryPct
            lastCheckTime = currentTime

            EventBus.postEvent(BatteryLevelEvent(batteryPct, batteryPct, charging))
        }
    }

    override fun initialize() {
        bus.subscribeSuspendTo(GuidanceEvent::class.java, false) { event -> postEvent(event) }
        PreferenceStore.getInstance(context).getDefaultPrefs().registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun uninitialize() {
        bus.unsubscribeAll()
        handler.removeCallbacksAndMessages(null)
        PreferenceStore.getInstance(context).getDefaultPrefs().unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }
}
