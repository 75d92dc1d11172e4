/*
 * Once a second, samples app state from retained EventBus events and preferences and records it
 * into one screen bucket of a usage analytics package stored in preferences. byActivity picks the
 * bucket for every sample and for every POI error counted from failed DistanceResultEvents. Each
 * step reads the package from the preference, changes it and writes it back, so the preference is
 * the shared state. When the package is large enough and the last send is at least 10 seconds old,
 * it is sent in a non-cancellable coroutine and the preference is reset to an empty package. A
 * failed send merges its data back into the stored package. onDestroyAsync cancels the timer and
 * drops the subscriptions.
 */
package pl.lorletix.libraries.analitycs.usage

import android.content.Context

import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

import app.action2.AppIntents
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.InitializedEvent
import app.events2.LastLocationStore
import app.events2.RecordingEvent
import app.navigation.progress.GuidanceEvent
import app.events.navigation.CurrentActivityEvent
import app.events.navigation.DistanceResultEvent
import app.events.navigation.StatusEvent
import app.location.status.StatusHolder
import app.network.KotlinNetwork
import app.message.DelayedMsgTypeMessage
import app.message.LocationStatisticsRequest
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.prefs.setPref
import app.service2.BaseService
import app.device.Clock2
import app.analytics.usage.ScreenAnalytics
import app.analytics.usage.UsageAnalyticsPackage
import app.coroutine.lifecycle.timerJob
import pl.lorletix.libraries.utils.kotlin.orFalse

import app.time.seconds

@Keep
class UsageAnalyticsService(context: Context) : BaseService(context) {

    companion object {
        const val TAG = "UsageAnalyticsService"
        /**
         * Threshold compared against pack.getTotalTime() before a package is sent.
         */
        private const val PACKAGE_SEND_SIZE = 120
    }

    private var job: Job? = null
    private val receiver = EventReceiver()

    /**
     * Server time of the last send attempt; starting at 0, it never holds back the first full
     * package.
     */
    private var lastSendTime = 0L

    /**
     * An initialized InitializedEvent wins over any screen, giving car. Otherwise the current
     * activity class selects report or map, null (no activity retained) selects background, and
     * any other class selects other.
     */
    private fun byActivity(pack: UsageAnalyticsPackage): ScreenAnalytics {
        val isAndroidAutoInitialized = EventBus.getRetainedOfType(InitializedEvent::class.java)?.isInitialized.orFalse()
        val screen = EventBus.getRetainedOfType(CurrentActivityEvent::class.java)?.currentActivity
        logger.writeDebug("usageAnalytics isAndroidAutoInitialized ($isAndroidAutoInitialized) screen ($screen)")
        return if (isAndroidAutoInitialized) {
            pack.car
        } else {
            when (screen) {
                AppIntents.mainReportActivityClass() -> pack.report
                AppIntents.mapActivityClass() -> pack.map
                null -> pack.background
                else -> pack.other
            }
        }
    }

    /**
     * Reified shorthand for EventBus.getRetainedOfType; returns null when no event of type T is
     * retained.
     */
    private inline fun <reified T : Any> getEvent(): T? = EventBus.getRetainedOfType(T::class.java)

    override fun onCreateAsync() {
        super.onCreateAsync()
        // Starts the sampling loop through timerJob with a one-second period in milliseconds; the
        // Job is kept so onDestroyAsync can cancel it.
        job = timerJob(1.seconds().milliseconds) {
            // With no StatusHolder retained, INACTIVE makes hasGps false.
            val status = EventBus.getRetainedOfType(StatusHolder::class.java)?.status
                    ?: StatusHolder.Status2.INACTIVE
            // Pair of network and POI status; the 0 to 0 default makes both hasInternet and
            // poisUpToDate false, since each is compared with 2.
            val gpsStatus = EventBus.getRetainedOfType(StatusEvent::class.java)?.let {
                it.networkStatus to it.poiStatus
            } ?: 0 to 0
            // The -1 default never equals 3, so isNavi is false without guidance.
            val navigationStatus = EventBus.getRetainedOfType(GuidanceEvent::class.java)?.state
                    ?: -1
            // Speed times 3.6 turns m/s into km/h. For example, 3 m/s gives 10.8 km/h, which is
            // above 10 and counts as moving.
            val location = LastLocationStore.bestLocation?.speed
                    ?: 0f
            val recording = EventBus.getRetainedOfType(RecordingEvent::class.java)?.recording.orFalse()
            val isConnectedWithPelnodex = AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.PELNODEX_ALERT_CONNECTED)

            val pref = PreferenceKey2.USAGE_ANALYTICS_PACKAGE
            val prefs = AppPreferencesHolder.appPreferences
            // Reads the stored package using whichever value type the key reports; a key reporting
            // no type throws.
            val pack: UsageAnalyticsPackage =
                    if (pref.isBoolUsed()) {
                        prefs.getBoolean(pref) as UsageAnalyticsPackage
                    } else if (pref.isFloatUsed()) {
                        prefs.getFloat(pref) as UsageAnalyticsPackage
                    } else if (pref.isIntUsed()) {
                        prefs.getInt(pref) as UsageAnalyticsPackage
                    } else if (pref.isLongUsed()) {
                        prefs.getLong(pref) as UsageAnalyticsPackage
                    } else if (pref.isStringUsed()) {
                        prefs.getString(pref) as UsageAnalyticsPackage
                    } else if (pref.isObjectUsed()) {
                        prefs.getObject(pref, UsageAnalyticsPackage::class.java)
                    } else {
                        throw IllegalArgumentException("PrefType has no Type")
                    }

            logger.writeDebug("usageAnalytics screen (${byActivity(pack)})")

            // The sample goes into the bucket that matches the state at this tick.
            val screenAnalytics = byActivity(pack)
            screenAnalytics.recordSample(
                    hasGps = status == StatusHolder.Status2.ACTIVE,
                    hasInternet = gpsStatus.first == 2,
                    poisUpToDate = gpsStatus.second == 2,
                    isNavi = navigationStatus == 3,
                    isMoving = location * 3.6f > 10,
                    dvrEnabled = recording,
                    pelnodexAlert = isConnectedWithPelnodex
            )
            // At least 10 seconds of server time must separate send attempts.
            val shouldSend = (Clock2.getServerTime() - lastSendTime) > 10.seconds().milliseconds
            // Both conditions are needed. For example, a package at 120 whose last send was 5
            // seconds ago is saved with the new sample and checked again on the next tick.
            if (pack.getTotalTime() >= PACKAGE_SEND_SIZE && shouldSend) {
                lastSendTime = Clock2.getServerTime()
                // The send runs asynchronously and the preference is reset right away, without
                // waiting for the result.
                schedulePackageSending(pack)
                //Create new, empty package
                PreferenceKey2.USAGE_ANALYTICS_PACKAGE.setPref(UsageAnalyticsPackage())
            } else {
                PreferenceKey2.USAGE_ANALYTICS_PACKAGE.setPref(pack)
            }

        }
        // Only failed distance results count, and each one is a read, increment and write of the
        // same stored package.
        receiver.subscribeSuspendTo(DistanceResultEvent::class.java, false) {
            if (!it.success) {
                val pref = PreferenceKey2.USAGE_ANALYTICS_PACKAGE
                val prefs = AppPreferencesHolder.appPreferences
                val pack: UsageAnalyticsPackage =
                        if (pref.isBoolUsed()) {
                            prefs.getBoolean(pref) as UsageAnalyticsPackage
                        } else if (pref.isFloatUsed()) {
                            prefs.getFloat(pref) as UsageAnalyticsPackage
                        } else if (pref.isIntUsed()) {
                            prefs.getInt(pref) as UsageAnalyticsPackage
                        } else if (pref.isLongUsed()) {
                            prefs.getLong(pref) as UsageAnalyticsPackage
                        } else if (pref.isStringUsed()) {
                            prefs.getString(pref) as UsageAnalyticsPackage
                        } else if (pref.isObjectUsed()) {
                            prefs.getObject(pref, UsageAnalyticsPackage::class.java)
                        } else {
                            throw IllegalArgumentException("PrefType has no Type")
                        }
                byActivity(pack).incrementPoiErrors()

                PreferenceKey2.USAGE_ANALYTICS_PACKAGE.setPref(pack)
            }
        }
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()
        // Subscriptions are removed and the timer is cancelled, so no further reads or writes of
        // the package start from this service.
        receiver.unsubscribeAll()
        job?.cancel()
    }

    override fun provideUniqueServiceTag(): String = UsageAnalyticsService.TAG

    /**
     * The returned Job is not used by the timer, which does not wait for the send.
     */
    private fun schedulePackageSending(packageData: UsageAnalyticsPackage): Job {
        // Launched in lifecycleScope but not cancelled with it, so a send in flight still completes or is restored.
        return lifecycleScope.launch(NonCancellable) {
            logger.write("Sending Usage analytics package: $packageData")
            val incomingMessage = KotlinNetwork.createReceiver(LocationStatisticsRequest(packageData)).send(DelayedMsgTypeMessage::class.java)
            // A non-null response counts as success; null means the data must be kept locally.
            if (incomingMessage.response != null) {
                logger.write("Package sent successfully")
            }
            //In case it didn't go through, bring it back to local data
            if (incomingMessage.response == null) {
                logger.write("Package failed to send, adding its content back")
                val pref = PreferenceKey2.USAGE_ANALYTICS_PACKAGE
                val prefs = AppPreferencesHolder.appPreferences
                val originalPack: UsageAnalyticsPackage =
                        if (pref.isBoolUsed()) {
                            prefs.getBoolean(pref) as UsageAnalyticsPackage
                        } else if (pref.isFloatUsed()) {
                            prefs.getFloat(pref) as UsageAnalyticsPackage
                        } else if (pref.isIntUsed()) {
                            prefs.getInt(pref) as UsageAnalyticsPackage
                        } else if (pref.isLongUsed()) {
                            prefs.getLong(pref) as UsageAnalyticsPackage
                        } else if (pref.isStringUsed()) {
                            prefs.getString(pref) as UsageAnalyticsPackage
                        } else if (pref.isObjectUsed()) {
                            prefs.getObject(pref, UsageAnalyticsPackage::class.java)
                        } else {
                            throw IllegalArgumentException("PrefType has no Type")
                        }

                // The stored package may already hold samples recorded after the reset, so the
                // failed package is added to it rather than replacing it, and neither set of data
                // is lost.
                originalPack.add(packageData)
                pref.setPref(originalPack)
            }
        }
    }
}
