/*
 * Tracks a speed limit from two sources, map speed-limit events and POI inform snapshots, and
 * compares the location speed against it to drive a speed display and a repeating exceed sound.
 * initialize subscribes the handlers on the main dispatcher and reads the sound mode and tolerance
 * from preferences. uninitialize unsubscribes and cancels both jobs. Each location update computes
 * the excess over the map limit, lets handleSpeedExceed pick, by soundMode, whether to schedule,
 * check or cancel the alert, then reports speed and excess to the listener. The handlers share
 * mapSpeedLimit, currentLimit, lastExceededLimit, averageSpeed, alertSuppressed and the two jobs.
 */
package app.speed.container

import android.content.SharedPreferences
import app.coroutine.lifecycle.delayed
import app.coroutine.lifecycle.delayedTimerJob
import app.country.CountryCode
import app.country.CountryResult
import app.crashlog.crypto.LogFileManager.writeLog
import app.device.SpeedUnits
import app.events2.EventReceiver
import app.location.status.CurrentLocationEvent
import app.log2.AppLogger.logDebug
import app.poi.measure.SpeedHolder
import app.poi.model.types.PolygonPoi
import app.poi.model.types.SectionPoi
import app.poi.model2.SpeedPoi
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.roadservice.model.SpeedCameraMode
import app.sound.engine.SoundPlayer2
import app.sound.engine.SoundPrompt
import app.speed.container.SpeedLimitContract.SpeedLimitComponent
import app.speed.container.SpeedLimitContract.SpeedLimitComponent.SpeedChangeListener
import app.state2.AppStates
import app.util4.filterSectionInforms
import app.util4.filterSpeedInforms
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import map.speedlimit.SpeedLimitEvent
import poi.notifier.PoiNotifierSnapshot

class SpeedsContainerInteractorImpl(private val listener: SpeedChangeListener) : SpeedLimitComponent,
    SharedPreferences.OnSharedPreferenceChangeListener {

    private val interactor by lazy {
        EventReceiver(this)
    }

    /**
     * Course range shared by the polygon check and the camera-only rule in isExceedAlertAllowed.
     */
    private val speedRange = 46..314

    private val minSpeedToCheck = 100
    private val resetDelayMs = 2000L
    private val exceedDelayMs = 5000L

    private var mapSpeedLimit: SpeedLimitEvent? = null
    private var currentLimit: SpeedPoi<*>? = null
    private var lastExceededLimit: SpeedPoi<*>? = null

    private var resetJob: Job? = null
    private var exceedJob: Job? = null
    /**
     * True while an exceed alert is scheduled, so later exceed readings do not schedule another
     * one.
     */
    private var alertSuppressed = false

    private var soundMode = 0

    /**
     * -1 means there is no usable section average.
     */
    private var averageSpeed = -1
    private var toleranceKmh = 9

    /**
     * Measures against the map limit only, never the inform limit. Speed 112 with map limit 100
     * gives 12; speed 90 gives 0 after the coercion; a missing or zero map limit gives 0.
     */
    private fun calculateExcess(speed: Int): Int {
        val speedLimit = mapSpeedLimit?.speedLimit ?: -1
        return if (speedLimit > 0) (speed - speedLimit).coerceAtLeast(0) else 0
    }

    override fun initialize() {
        interactor.withDispatcher(Dispatchers.Main)
            .subscribeSuspendTo(CurrentLocationEvent::class.java, false) {
                onLocationUpdate(it)
            }
            .subscribeSuspendTo(PoiNotifierSnapshot::class.java, false) {
                onInformStatus(it)
            }
            .subscribeSuspendTo(SpeedLimitEvent::class.java, false) {
                onMapSpeedLimit(it)
            }
            .subscribeSuspendTo(SpeedHolder::class.java, false) {
                onAverageSectionSpeed(it)
            }
            .subscribeSuspendTo(CountryResult::class.java, false) {
                onCountryChange(it)
            }

        soundMode =
            AppPreferencesHolder.appPreferences.getIntPref(PreferenceKey2.NEW_SPEED_LIMIT_SOUND, 0)

        toleranceKmh =
            AppPreferencesHolder.appPreferences.getIntPref(PreferenceKey2.NEW_SPEED_LIMIT_TOLERANCE)
    }

    private fun onMapSpeedLimit(speedLimitEvent: SpeedLimitEvent) {
        if (speedLimitEvent != mapSpeedLimit) {
            writeLog("new SpeedLimit from Map: $speedLimitEvent")
            mapSpeedLimit = speedLimitEvent
        }
        // The map limit wins unless it is 0 or absent, then the inform limit is used, and -1 is
        // sent when neither exists.
        val limit = mapSpeedLimit?.speedLimit.takeIf { it != 0 } ?: currentLimit?.speedLimit
        listener.onSpeedLimitChanged(limit ?: -1, false)
        resetJob?.cancel()
        // Every map event restarts the reset timer, so the display is zeroed only once map events
        // stop arriving for 10000 ms.
        resetJob = delayed(10000L, Dispatchers.Main) { resetSpeedView() }
    }

    private fun onAverageSectionSpeed(event: SpeedHolder) {
        averageSpeed = event.speed
        logDebug("SpeedsContainterInteractorImpl onNewAverageSectionSpeed = ${event.speed}")
    }

    private fun onCountryChange(event: CountryResult) {
        // UK selects app state type 1; every other country selects 0.
        AppStates.getAppState().setType(if (event.country == CountryCode.UK) 1 else 0)
        listener.onCountryChanged(event.country)
    }

    private fun onInformStatus(event: PoiNotifierSnapshot) {
        val sectionPoi = event.statuses.filterSectionInforms().firstOrNull()
        // Only the first section inform is checked; a state outside 2..4 drops the stored average,
        // so checkCameraAlert no longer uses a stale value.
        if (sectionPoi != null && (sectionPoi.state !in 2..4)) {
            averageSpeed = -1
        }
        val speedLimit = event.statuses.filterSpeedInforms().firstOrNull()
        // Only the first speed inform is used, and a non-positive limit is treated like no inform,
        // which clears currentLimit. The true flag marks inform limits; map limits send false.
        if (speedLimit != null && speedLimit.speedLimit > 0) {
            if (currentLimit?.speedLimit != speedLimit?.speedLimit) {
                writeLog("new SpeedLimit from Inform: ${speedLimit.speedLimit}")
            }
            currentLimit = speedLimit
            listener.onSpeedLimitChanged(speedLimit.speedLimit, true)
        } else {
            if (currentLimit != null) {
                writeLog("new SpeedLimit from Inform: null")
            }
            currentLimit = null
        }
    }

    fun onLocationUpdate(locationEvent: CurrentLocationEvent) {
        val speed = SpeedUnits.getSpeedValue(locationEvent.location.speed)
        val speedExceedValue = calculateExcess(speed)

        handleSpeedExceed(speedExceedValue)
        listener.updateSpeed(speed, speedExceedValue)
    }

    private fun handleSpeedExceed(exceedValue: Int) {

        // With tolerance 9, an excess of 10 alerts and 9 cancels. The > 0 test still matters if
        // the tolerance is stored as a negative value.
        if (exceedValue > toleranceKmh && exceedValue > 0) {
            when (soundMode) {
                SpeedCameraMode.ALWAYS.ordinal -> {
                    // With no inform limit the alert is scheduled directly; with one, the per-POI
                    // rules in checkCameraAlert decide.
                    if (currentLimit == null) {
                        if (!alertSuppressed) {
                            scheduleExceedAlert()
                        }
                    } else {
                        checkCameraAlert()
                    }
                }

                SpeedCameraMode.SPEED_CAMERA_ONLY.ordinal -> {
                    checkCameraAlert()
                }

                SpeedCameraMode.OFF.ordinal -> {
                    // sound alerts are switched off
                }

                else -> {
                    checkCameraAlert()
                }

            }
        } else {
            cancelExceedAlert()
        }
    }

    private fun checkCameraAlert() {
        val poi = currentLimit ?: return
        if (alertSuppressed) return

        when (poi) {
            is SectionPoi -> {
                // Section limits compare the average speed with the map limit. Average 125, map
                // limit 110 and tolerance 9 give 15 > 9, so the alert is scheduled.
                if (averageSpeed > 0 && calculateExcess(averageSpeed) > toleranceKmh) {
                    scheduleExceedAlert()
                }
            }

            is PolygonPoi -> {
                // Course 30 is outside 46..314 and alerts; course 180 does not.
                if (poi.course !in speedRange) {
                    scheduleExceedAlert()
                }
            }

            else -> {
                scheduleExceedAlert()
            }
        }
    }

    private fun scheduleExceedAlert() {
        // Schedules whenever an inform limit exists, the limit equals the last exceeded one, or
        // the alert is not yet allowed; otherwise cancels.
        if (currentLimit != null || lastExceededLimit == currentLimit || !isExceedAlertAllowed()) {
            alertSuppressed = true
            exceedJob?.cancel()
            // repeats the exceed sound until the alert conditions say to stop
            exceedJob = delayedTimerJob(resetDelayMs, exceedDelayMs, Dispatchers.Main) {
                // Each tick re-checks the rules, so a change in currentLimit or soundMode can stop
                // a running alert.
                if (isExceedAlertAllowed()) {
                    cancelExceedAlert()
                } else {
                    SoundPlayer2.playSounds(SoundPrompt.SPEED_LIMIT_EXCEED)
                }
            }
        } else {
            cancelExceedAlert()
        }
        // Recorded on both branches; isExceedAlertAllowed compares against this value.
        lastExceededLimit = currentLimit
    }

    private fun cancelExceedAlert() {
        // lastExceededLimit is left unchanged; clearing alertSuppressed lets the next exceed
        // schedule again.
        exceedJob?.cancel()
        alertSuppressed = false
    }

    private fun isExceedAlertAllowed(): Boolean {
        // Outside camera-only mode this is true only when there is no inform limit and a previous
        // limit was recorded. In camera-only mode it is true with no inform limit, or when the
        // inform POI's distance exceeds 100 and its course is within 46..314.
        return (soundMode != SpeedCameraMode.SPEED_CAMERA_ONLY.ordinal && currentLimit == null && lastExceededLimit != currentLimit)
                || (soundMode == SpeedCameraMode.SPEED_CAMERA_ONLY.ordinal && (currentLimit != null && currentLimit!!.distance > minSpeedToCheck && currentLimit!!.course in speedRange || currentLimit == null))
    }

    private fun resetSpeedView() {
        logDebug("SpeedsContainterInteractorImpl resetSpeedView")
        // Zero speed and zero excess blank the speed view.
        listener.updateSpeed(0, 0)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only the sound mode is reloaded here; the tolerance is read only in initialize.
        if (key == PreferenceKey2.NEW_SPEED_LIMIT_SOUND.name) {
            soundMode =
                AppPreferencesHolder.appPreferences.getIntPref(PreferenceKey2.NEW_SPEED_LIMIT_SOUND, 0)
        }
    }

    override fun uninitialize() {
        interactor.unsubscribeAll()
        // Stopping both jobs and clearing suppression lets a later initialize start without a
        // running timer, while the stored limits keep their values.
        resetJob?.cancel()
        exceedJob?.cancel()
        alertSuppressed = false
    }
}
