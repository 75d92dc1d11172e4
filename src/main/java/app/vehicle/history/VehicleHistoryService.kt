/*
 * Background service that keeps a vehicle history loader running while it is alive. Each
 * VehicleEvent refreshes that vehicle's history. At start it forces a refresh for the current
 * vehicle when the stored refresh timestamp is more than 30 days old. That timestamp preference is
 * written by the loader's shouldReload callback and read by shouldRefreshHistory. onCreateAsync
 * subscribes and starts the loader, and onDestroyAsync undoes both.
 */
package app.vehicle.history

import android.content.Context
import app.config.build.UserAccountStore
import app.device.Clock2
import app.events2.EventReceiver
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.prefs.setPref
import app.service2.BaseService
import app.vehicle.history.export.VehicleHistoryLoader
import app.vehicle.history.export.VehicleHistoryLoader.HistoryListener as VehicleHistoryListener
import app.time.days
import app.time.seconds

class VehicleHistoryService(context: Context) : BaseService(context) {
    companion object {
        const val TAG = "VehicleHistoryService"
    }

    private val eventsReceiver by lazy { EventReceiver(this) }
    private val historyRefresher by lazy { VehicleHistoryLoader() }

    private fun onVehicleEvent(event: VehicleEvent) {
        refreshHistory(event.vehicleId)
    }

    /**
     * Each call builds a new request. Its listener stamps the refresh timestamp with server time
     * and then returns false, and forced is passed straight to refresh.
     */
    private fun refreshHistory(vehicleId: Long, forced: Boolean = false) {
        val createRequestForId = historyRefresher.createRequestForId(vehicleId, object : VehicleHistoryListener {
            override fun shouldReload(): Boolean {
                setPref(PreferenceKey2.VEHICLE_HISTORY_REFRESH_TIMESTAMP, Clock2.getServerTime())
                return false
            }
        })

        createRequestForId.refresh(forced)
    }

    /**
     * Example: stored time T with the server now at T plus 31 days gives true, while T plus 29
     * days gives false.
     */
    private fun shouldRefreshHistory(): Boolean {
        val prefType = PreferenceKey2.VEHICLE_HISTORY_REFRESH_TIMESTAMP
        val prefs = AppPreferencesHolder.appPreferences
        // Reads the stored value according to the type the preference key declares
        val timestampOfLastRefresh: Long = when {
            prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as Long
            prefType.isFloatUsed -> prefs.getFloatPref(prefType) as Long
            prefType.isIntUsed -> prefs.getIntPref(prefType) as Long
            prefType.isLongUsed -> prefs.getLongPref(prefType)
            prefType.isStringUsed -> prefs.getStringPref(prefType) as Long
            prefType.isObjectUsed -> prefs.getObject(prefType, Long::class.javaObjectType)
            else -> throw IllegalArgumentException("PrefType has no Type")
        }

        // True only once more than 30 days have passed since the stored timestamp.
        return (Clock2.getServerTime() - timestampOfLastRefresh) > 30.days().milliseconds
    }

    /**
     * Ten seconds, given to the base class in milliseconds.
     */
    override fun provideServiceCreateDelay() = 10.seconds().milliseconds

    override fun onCreateAsync() {
        super.onCreateAsync()

        eventsReceiver.subscribeSuspendTo(VehicleEvent::class.java, false) { event ->
            onVehicleEvent(event)
        }

        historyRefresher.startLoading()

        if (shouldRefreshHistory()) {
            // Runs only when a current vehicle exists, otherwise nothing is refreshed.
            UserAccountStore.getUserProfile().getCurrentVehicle()?.let {
                refreshHistory(it.vehicleId, forced = true)
            }
        }
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()

        // Events are unsubscribed before the loader stops, so no new refresh starts against a
        // stopped loader.
        eventsReceiver.unsubscribeAll()
        historyRefresher.stopLoading()
    }

    override fun provideUniqueServiceTag() = TAG
}
