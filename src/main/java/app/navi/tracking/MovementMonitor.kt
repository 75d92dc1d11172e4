/*
 * Records the distance from a reference location to each reported location and, after a fixed
 * number of samples, decides whether to post a RouteStub on EventBus. startTracking clears the
 * samples and sets the reference, while updateDestination only replaces the reference. Each
 * onLocationUpdate adds one distance. Once 30 samples are held, isTrafficSlow checks three
 * preferences, whether the app is in the foreground, and how often the distance failed to drop. A
 * slow verdict posts the event and keeps the samples, so the check runs again on every later
 * update; any other verdict clears the samples and starts a new window.
 */
package app.navi.tracking

import app.events2.EventBus
import app.navigation.progress.RouteStub
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.state2.AppStates
import pl.lorletix.libraries.events.model.ISimpleLocation

class MovementMonitor {

    /**
     * Number of samples collected before the first check.
     */
    private val sampleThreshold: Int = 30
    private var sampleCount: Int = 0
    private val distances = mutableListOf<Int>()
    private var lastLocation: ISimpleLocation? = null

    fun updateDestination(destination: ISimpleLocation) {
        lastLocation = destination
    }

    fun startTracking(destination: ISimpleLocation) {
        reset()
        lastLocation = destination
    }

    fun onLocationUpdate(currentLocation: ISimpleLocation) {
        // With no reference location yet, a distance of 0 is recorded.
        val distance = lastLocation?.distanceInMeters(currentLocation) ?: 0
        distances.add(distance)
        sampleCount++
        if (sampleCount >= sampleThreshold) {
            if (isTrafficSlow()) {
                EventBus.postEvent(RouteStub())
            } else {
                reset()
            }
        }
    }

    /**
     * The method returns false early only when the volume modificator and sound mode are both
     * nonzero and voice messages are on.
     */
    private fun isTrafficSlow(): Boolean {
        // reads each preference with the accessor matching its stored type
        val volumePrefs = AppPreferencesHolder.appPreferences
        val volumeKey = PreferenceKey2.SOUND_VOLUME_MODIFICATOR
        val volumeModificator: Int = when {
            volumeKey.isBoolUsed() -> volumePrefs.getBooleanPref(volumeKey) as Int
            volumeKey.isFloatUsed() -> volumePrefs.getFloatPref(volumeKey) as Int
            volumeKey.isIntUsed() -> volumePrefs.getIntPref(volumeKey)
            volumeKey.isLongUsed() -> volumePrefs.getLongPref(volumeKey) as Int
            volumeKey.isStringUsed() -> volumePrefs.getStringPref(volumeKey) as Int
            volumeKey.isObjectUsed() -> volumePrefs.getObject(volumeKey, Int::class.javaObjectType)
            else -> throw IllegalArgumentException("PrefType has no Type")
        }
        if (volumeModificator != 0) {
            val modePrefs = AppPreferencesHolder.appPreferences
            val modeKey = PreferenceKey2.SOUND_MODE
            val soundMode: Int = when {
                modeKey.isBoolUsed() -> modePrefs.getBooleanPref(modeKey) as Int
                modeKey.isFloatUsed() -> modePrefs.getFloatPref(modeKey) as Int
                modeKey.isIntUsed() -> modePrefs.getIntPref(modeKey)
                modeKey.isLongUsed() -> modePrefs.getLongPref(modeKey) as Int
                modeKey.isStringUsed() -> modePrefs.getStringPref(modeKey) as Int
                modeKey.isObjectUsed() -> modePrefs.getObject(modeKey, Int::class.javaObjectType)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
            if (soundMode != 0) {
                val voicePrefs = AppPreferencesHolder.appPreferences
                val voiceKey = PreferenceKey2.NAVI_VOICE_MESSAGE
                val voiceMessage: Boolean = when {
                    voiceKey.isBoolUsed() -> voicePrefs.getBooleanPref(voiceKey)
                    voiceKey.isFloatUsed() -> voicePrefs.getFloatPref(voiceKey) as Boolean
                    voiceKey.isIntUsed() -> voicePrefs.getIntPref(voiceKey) as Boolean
                    voiceKey.isLongUsed() -> voicePrefs.getLongPref(voiceKey) as Boolean
                    voiceKey.isStringUsed() -> voicePrefs.getStringPref(voiceKey) as Boolean
                    voiceKey.isObjectUsed() -> voicePrefs.getObject(voiceKey, Boolean::class.javaObjectType)
                    else -> throw IllegalArgumentException("PrefType has no Type")
                }
                // not reported while sound and voice messages are on
                if (voiceMessage) {
                    return false
                }
            }
        }

        // In the background the verdict is never slow, so the samples are cleared.
        if (!AppStates.getAppStateGetter().isAppInForeground()) {
            return false
        }

        var rises = 0
        // A rise is any step where the distance stayed the same or grew compared with the previous
        // sample.
        distances.forEachIndexed { index, distance ->
            if (index > 0 && distance >= distances[index - 1])
                rises++
        }
        // The check is rises >= 0.8n - 1; with n = 30 this means rises >= 23 of the 29 steps.
        return rises + 1 + 0.2 * (distances.size) >= (distances.size)
    }

    /**
     * The reference location is kept; only the sample count and the distances are cleared.
     */
    private fun reset() {
        sampleCount = 0
        distances.clear()
    }
}
