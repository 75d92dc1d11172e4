/*
 * Tracks whether location fixes keep arriving and posts a LocationStatusEvent only when the ACTIVE
 * or INACTIVE status changes. Each fix restarts a 30-second coroutine job that reports no fix, so
 * the status drops to INACTIVE when fixes stop. On that drop the no-GPS sound plays if its
 * preference is on.
 */
package app.location.service

import app.coroutine.lifecycle.delayed
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import app.events2.EventBus
import app.location.status.LocationStatusEvent
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.sound.engine.SoundPlayer2
import app.sound.engine.SoundPrompt
import kotlinx.coroutines.Job
import java.util.concurrent.TimeUnit

class LocationStatusController : StatusController {
    private val logger = FeatureLogger(LogFeature.GPS, TAG)
    private var status = LocationStatusEvent.LocationStatus.INACTIVE
    private val timeoutMillis = TimeUnit.SECONDS.toMillis(30)
    private var refreshJob: Job? = null

    override fun refreshStatus(isLocationFix: Boolean) {
        logger.log(LogCategory.LOCATION, "Try to refresh location status")
        // Cancelling first keeps a single pending timeout, so any report, fix or not, discards the
        // old one.
        refreshJob?.cancel()

        if (isLocationFix) refreshJob = delayed(timeoutMillis) { refreshStatus(false) }

        val newStatus = if (isLocationFix) LocationStatusEvent.LocationStatus.ACTIVE
        else LocationStatusEvent.LocationStatus.INACTIVE
        if (status != newStatus) {
            EventBus.postEvent(LocationStatusEvent(newStatus), true)
            logger.log(LogCategory.LOCATION, "Location status refreshed. Send 'NewLocationStatusEvent'")
            status = newStatus
            if (newStatus == LocationStatusEvent.LocationStatus.INACTIVE) {
                // read the preference by whichever value type the key uses
                val prefType = PreferenceKey2.SOUND_NO_GPS
                val prefs = AppPreferencesHolder.appPreferences
                // Getters are tried in the listed order, the first flag set on the key decides
                // which one is used, and a key with no flag throws.
                val shouldPlayNoGPS: Boolean = when {
                    prefType.isBoolUsed -> prefs.getBooleanPref(prefType)
                    prefType.isFloatUsed -> prefs.getFloatPref(prefType) as Boolean
                    prefType.isIntUsed -> prefs.getIntPref(prefType) as Boolean
                    prefType.isLongUsed -> prefs.getLongPref(prefType) as Boolean
                    prefType.isStringUsed -> prefs.getStringPref(prefType) as Boolean
                    prefType.isObjectUsed -> prefs.getObject(prefType, Boolean::class.javaObjectType)
                    else -> throw IllegalArgumentException("PrefType has no Type")
                }
                if (shouldPlayNoGPS) SoundPlayer2.playSounds(SoundPrompt.NO_GPS)
            }
        }
    }

    override fun initialize() {
        // Arms the timeout before any report, so with no fix at all the status is re-evaluated as
        // INACTIVE after 30 seconds. Since it starts as INACTIVE, nothing is posted.
        refreshJob = delayed(timeoutMillis) { refreshStatus(false) }
    }

    override fun uninitialize() {
        refreshJob?.cancel()
    }

    companion object {
        private const val TAG: String = "LocationStatusController"
    }
}
