/*
 * Holds the list of known autopay gates and the rules for when a driver near one of them should be
 * notified. isInGateRange combines a distance band around the gate with AutopayGate.isInsideGate,
 * and isValidForNotify thins out promotion gates. The companion's due checks compare the current
 * server time with per-kind timestamps that markNotified writes to preferences. A subclass such as
 * AutopayGateParser fills gates; this class never adds to it.
 */
package app.highway.autopay

import app.core.runtime.config.AppConfig
import app.config.model.NotificationConfig
import app.device.Clock2
import app.log2.AppLogger
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.prefs.getPrefOrDefault
import app.prefs.setPref
import app.util4.toCoordinates
import app.util4.toSimpleLocation
import pl.lorletix.libraries.events.model.ILocation
import java.util.concurrent.TimeUnit

open abstract class AutopayGateChecker {

    val gates = mutableListOf<AutopayGate>()
    /**
     * isInGateRange widens minDistance by config.additionalDistanceM before comparing.
     */
    private val minDistance = 200.toLong()
    private val maxDistance = 5000.toLong()


    open fun isInGateRange(gate: AutopayGate, location: ILocation, config: NotificationConfig): Boolean {
        if (gate.coords.distanceTo(location.toCoordinates()) < maxDistance) {
                AppLogger.logDebug("AutopayGates : " + gate.name + " gate coords: "+ gate.coords + " loc coords: "+ location.toCoordinates() + " distance: " + (gate.coords.distanceTo(location.toCoordinates())))
                AppLogger.logDebug("AutopayGates Bearing :" + location.bearing + " | " + location.distanceTo(gate.coords.toSimpleLocation()) + " | " + gate.isInsideGate(location))
            // Passes only when the distance is strictly between minDistance plus
            // additionalDistanceM and maxDistance, and the direction check holds. With
            // additionalDistanceM 100, that is 300 < d < 5000.
            if (gate.coords.distanceTo(location.toCoordinates())<maxDistance && gate.coords.distanceTo(location.toCoordinates())>minDistance+config.additionalDistanceM && gate.isInsideGate(location)) {
                return true
            }
        }
        return false
    }

    /**
     * Non-promotion gates always pass. For promotion gates, the stored flag is flipped on every
     * call and its old value returned, so with the default false, successive calls give false,
     * true, false and so on.
     */
    open fun isValidForNotify(gate: AutopayGate): Boolean {
        if (!gate.isPromotion) return true
        val now = getPrefOrDefault(PreferenceKey2.AUTOPAY_PROMOTION_NOTIFY, false)
        AppLogger.logDebug("AutopayGates isValidForNotify : " + now)
        setPref(PreferenceKey2.AUTOPAY_PROMOTION_NOTIFY, !now)
        return now
    }

    companion object {

        private val PROMOTION_INTERVAL_MINUTES: Long = 25
        private val DEBUG_INTERVAL_MINUTES: Long = 10
        private val NOTIFICATION_INTERVAL_DAYS: Long = 14

        private fun isPromotionDue(): Boolean {
            val now = Clock2.getServerTime()
            // Due when more than 10 minutes (push enabled) or 25 minutes (otherwise) have passed
            // since the last promotion timestamp stored by markNotified.
            return now - AppPreferencesHolder.appPreferences.getLongPref(PreferenceKey2.AUTOPAY_LAST_NOTIFICATION_PROMOTION) > if (AppConfig.pushEnabled) {
                TimeUnit.MINUTES.toMillis(DEBUG_INTERVAL_MINUTES)
            } else {
                TimeUnit.MINUTES.toMillis(PROMOTION_INTERVAL_MINUTES)
            }
        }

        private fun isNotificationDue(): Boolean {
            val now = Clock2.getServerTime()

            // Same test for ordinary gates, using 10 minutes or 14 days.
            return now - AppPreferencesHolder.appPreferences.getLongPref(PreferenceKey2.AUTOPAY_LAST_NOTIFICATION) > if (AppConfig.pushEnabled) {
                TimeUnit.MINUTES.toMillis(DEBUG_INTERVAL_MINUTES)
            } else {
                TimeUnit.DAYS.toMillis(NOTIFICATION_INTERVAL_DAYS)
            }
        }

        fun isNotLoggedIn() =
            AppPreferencesHolder.appPreferences.getStringPref(PreferenceKey2.AUTOPAY_USER_TOKEN) == "" && AppPreferencesHolder.appPreferences.getStringPref(
                PreferenceKey2.AUTOPAY_USER_UUID
            ) == ""

        /**
         * && binds tighter than ||, so each gate is checked only against the interval of its own
         * kind.
         */
        fun isDueForGate(gate: AutopayGate) =
            gate.isPromotion && isPromotionDue() || !gate.isPromotion && isNotificationDue()

        /**
         * Stores the current server time under the key that the matching due check reads,
         * restarting that kind's interval.
         */
        fun markNotified(isPromotion: Boolean) {
            setPref(
                if (isPromotion) PreferenceKey2.AUTOPAY_LAST_NOTIFICATION_PROMOTION else PreferenceKey2.AUTOPAY_LAST_NOTIFICATION,
                Clock2.getServerTime()
            )
        }
    }
}
