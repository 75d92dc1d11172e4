/*
 * Chooses the map style mode (day, night or restriction) and applies it through the map style
 * listener. initialize subscribes to four bus events: tunnel state, drive mode, an initialized
 * flag and the dark mode theme. Each handler posts to the Handler, where state is updated and
 * updateMapMode runs again, so every change is applied on that thread in post order. While the
 * initialized flag is set, the mode mirrors the theme. Otherwise it is chosen from preferences,
 * tunnel state and drive mode.
 */
package app.map.daynight

import android.os.Handler
import app.device.AppEnvironment
import app.device.Initializable
import app.drive.mode.DriveMode
import app.drive.mode.DriveModeHolder
import app.events.navigation.InTunnelEvent
import app.events.theme.DarkModeEvent
import app.events.theme.ThemeMode
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.InitializedEvent
import app.log2.CrashReporter
import app.map.events.MapModeEvent
import x.c.h.b.a.l.c.mapstyle.MapStyleController
import x.c.h.b.a.l.c.mapstyle.MapStyleListener
import app.map.model.MapMode
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import pl.lorletix.libraries.utils.kotlin.orFalse

class SunPositionController(
        private val mapSettings: MapStyleListener<MapStyleController>
) : Initializable {
    private val handler = Handler()
    private val eventBus = EventReceiver(this)

    /**
     * Starts from the retained bus value, or false if no such event has been retained.
     */
    private var autoNight: Boolean = EventBus.getRetainedOfType(InitializedEvent::class.java)?.isInitialized.orFalse()
    /**
     * This is UNKNOWN when no dark mode event is retained. applyModeToSettings then reports it
     * instead of setting a mode.
     */
    private var currentMode: ThemeMode = (EventBus.getRetainedOfType(DarkModeEvent::class.java)?.showDarkMode ?: ThemeMode.UNKNOWN)
    private var nightMode = false
    /**
     * True only for the update right after leaving a tunnel. chooseMode passes it to setMode as
     * the second argument.
     */
    private var nightModeChanged = false
    /**
     * Drive mode from the last DriveModeHolder event; chooseMode maps DAY to day style and any
     * other value to night style.
     */
    var mode = DriveMode.DAY
        private set

    private fun updateMapMode() {
        // The initialized flag decides between mirroring the theme and choosing the mode from
        // preferences.
        if (autoNight)
            applyModeToSettings()
        else
            chooseMode()
    }

    private fun postModeEvent(event: DarkModeEvent) {
        handler.post { applyModeEvent(this, event) }
    }

    private fun postAutoNightEvent(event: InitializedEvent) {
        handler.post { applyAutoNightEvent(this, event) }
    }

    private fun postThemeEvent(event: DriveModeHolder) {
        // Mode is stored and the map updated on the handler thread.
        handler.post {
            mode = event.mode
            applyThemeEvent(this)
        }
    }

    private fun postNightEvent(event: InTunnelEvent) {
        handler.post {
            // set when the forced night mode has just ended
            nightModeChanged = nightMode && !event.isInTunnel
            nightMode = event.isInTunnel
            applyNightEvent(this)
        }
    }

    private fun applyModeToSettings() {
        // DAY and NIGHT are applied with a false second argument. Any other theme value leaves the
        // map style unchanged.
        when (currentMode) {
            ThemeMode.NIGHT ->
                mapSettings.setMode(MapMode.NIGHT_MODE, false)
            ThemeMode.DAY ->
                mapSettings.setMode(MapMode.DAY_MODE, false)
            else -> CrashReporter.logException(IllegalStateException("Android Auto map mode = ${currentMode.name}"))
        }
    }

    private fun chooseMode() {
        // Captured first so that a MapModeEvent is only posted when the mode actually changes.
        val modeBefore = mapSettings.mode
        var mode: MapMode
        var changed: Boolean
        // Checks run in priority order: restriction, then automatic day/night, then fixed day,
        // otherwise night.
        if (AppEnvironment.isFeatureDisabled() &&
                AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.MAP_RESTRICTION_MODE)) {
            mode = MapMode.RESTRICTION_MODE
            mapSettings.setMode(mode, false)
            changed = false
        } else if (AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.MAP_AUTO_DAY_NIGHT_MODE)) {
            // Inside a tunnel, night is forced and the second argument is true.
            if (nightMode) {
                mode = MapMode.NIGHT_MODE
                changed = true
                mapSettings.setMode(mode, true)
            } else {
                mode = if (this.mode == DriveMode.DAY) MapMode.DAY_MODE else MapMode.NIGHT_MODE
                // For example, a tunnel event of true followed by false sets nightModeChanged on
                // the second. The day mode set here then passes true, and the event reports
                // changed.
                changed = nightModeChanged
                mapSettings.setMode(mode, nightModeChanged)
            }
        } else if (AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.MAP_DAY_MODE)) {
            mode = MapMode.DAY_MODE
            mapSettings.setMode(mode, false)
            changed = false
        } else {
            mode = MapMode.NIGHT_MODE
            mapSettings.setMode(mode, false)
            changed = false
        }

        // Compares against the listener's mode after setMode. Night followed by night posts
        // nothing.
        if (modeBefore != mapSettings.mode) {
            EventBus.postEvent(MapModeEvent(mode, changed), false)
        }
    }

    override fun initialize() {
        eventBus
                .subscribeSuspendTo(InTunnelEvent::class.java, false) { handleNightEvent(this, it) }
                .subscribeSuspendTo(DriveModeHolder::class.java, false) { handleThemeEvent(this, it) }
                .subscribeSuspendTo(InitializedEvent::class.java, false) { handleAutoNightEvent(this, it) }
                .subscribeSuspendTo(DarkModeEvent::class.java, false) { handleModeEvent(this, it) }

        // Runs one update after subscribing, so the map gets a mode before any event arrives.
        handler.post { runUpdate(this) }
    }

    override fun uninitialize() {
        eventBus.unsubscribeAll()
        // Removes pending posts so no queued update runs after uninitialize.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The handle* helpers are called from bus subscriptions and only post to the handler. The
     * apply* helpers and runUpdate run on the handler's thread and change state.
     */
    companion object {
        private fun applyModeEvent(it: SunPositionController, event: DarkModeEvent) {
            it.currentMode = event.showDarkMode
            it.updateMapMode()
        }

        private fun applyAutoNightEvent(it: SunPositionController, event: InitializedEvent) {
            it.autoNight = event.isInitialized
            it.updateMapMode()
        }

        private fun applyThemeEvent(it: SunPositionController) {
            it.updateMapMode()
        }

        private fun applyNightEvent(it: SunPositionController) {
            it.updateMapMode()
        }

        private fun runUpdate(it: SunPositionController) {
            it.updateMapMode()
        }

        private fun handleModeEvent(it: SunPositionController, event: DarkModeEvent) {
            it.postModeEvent(event)
        }

        private fun handleAutoNightEvent(it: SunPositionController, event: InitializedEvent) {
            it.postAutoNightEvent(event)
        }

        private fun handleThemeEvent(it: SunPositionController, event: DriveModeHolder) {
            it.postThemeEvent(event)
        }

        private fun handleNightEvent(it: SunPositionController, event: InTunnelEvent) {
            it.postNightEvent(event)
        }
    }

}
