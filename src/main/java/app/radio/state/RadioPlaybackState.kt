/*
 * Holds process-wide radio flags in a singleton and combines them with stored timestamps and
 * server time into one start decision, canStartRadio. Callers update the flags through the
 * setters. canStartRadio reads preferences and the clock on every access, so its answer can change
 * even when no setter is called.
 */
package app.radio.state

import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.device.Clock2
import app.time.minutes
import java.util.Calendar

/**
 * Manages internal playback-related state flags for the Radio functionality.
 */
object RadioPlaybackState {

    /**
     * Each flag starts false and changes only through its setter below, and the public is*
     * properties expose it read-only.
     */
    private var radioActive: Boolean = false
    private var promoShown: Boolean = false
    private var advertPlayed: Boolean = false
    private var radioDismissed: Boolean = false
    private var tracksExhausted: Boolean = false
    private var premium: Boolean = false
    private var offline: Boolean = false

    // Time-based checks used by canStartRadio
    private val expiryMillis: Long = 5.minutes().milliseconds

    /**
     * With no stored start time, the default of 0 makes the difference huge, so the check counts
     * as expired.
     */
    private val isAppStartExpired: Boolean
        get() {
            val now = System.currentTimeMillis()
            val last = AppPreferencesHolder.appPreferences.getLongPref(PreferenceKey2.APP_START_TIME, 0L)
            return (now - last) > expiryMillis
        }

    private val isAdvertAudioExpired: Boolean
        get() {
            val now = System.currentTimeMillis()
            val last = AppPreferencesHolder.appPreferences.getLongPref(PreferenceKey2.ADVERT_AUDIO_PLAY_TIME, 0L)
            return (now - last) > expiryMillis
        }

    // True once 24 hours of server time have passed since the promotion was last played
    private val isPromotionExpired: Boolean
        get() {
            // Compares the stored timestamp against Clock2 server time rather than
            // System.currentTimeMillis, unlike the two five-minute checks.
            val calendar = Calendar.getInstance().apply {
                timeInMillis = AppPreferencesHolder.appPreferences.getLongPref(PreferenceKey2.RADIO_PROMOTION_LAST_PLAYED_AT)
            }
            val currServer = Calendar.getInstance().apply {
                timeInMillis = Clock2.getServerTime()
            }
            calendar.add(Calendar.HOUR_OF_DAY, 24)
            return calendar.compareTo(currServer) <= 0
        }

    val isPromoShown get() = promoShown
    val isTracksExhausted get() = tracksExhausted
    val isAdvertPlayed get() = advertPlayed
    val isRadioDismissed get() = radioDismissed
    val isRadioActive get() = radioActive
    val isOffline get() = offline
    val isPremium get() = premium

    val canStartRadio: Boolean
        get() {
            // Only two flag combinations get past the dismissal checks: dismissed with an advert
            // played and tracks not exhausted, or not dismissed with tracks not exhausted and the
            // advert audio played over five minutes ago. For example, radioDismissed=true,
            // advertPlayed=true and tracksExhausted=false reach the premium/offline check.
            if (!radioActive) return false
            if (!isPromotionExpired) return false
            if (!promoShown) return false
            if (!isAppStartExpired) return false
            if (!advertPlayed && radioDismissed) return false
            if (radioDismissed && advertPlayed && tracksExhausted) return false
            if (!radioDismissed && tracksExhausted) return false
            if (!radioDismissed && !tracksExhausted && !isAdvertAudioExpired) return false
            if (premium || offline) return false
            return true
        }

    // Update logic
    fun setPromoShown(v: Boolean) { promoShown = v }
    fun setTracksExhausted(v: Boolean) { tracksExhausted = v }
    fun setAdvertPlayed(v: Boolean) { advertPlayed = v }
    fun setRadioDismissed(v: Boolean) { radioDismissed = v }
    fun setRadioActive(v: Boolean) { radioActive = v }
    fun setOffline(v: Boolean) { offline = v }
    fun setPremium(v: Boolean) { premium = v }
}
