/*
 * Holds the vehicle history list for one screen. setVehicleModel stores the model, starts the
 * shared loader and, when no items are held yet, fetches history, forcing a refresh only when the
 * stored timestamp is older than 30 days. fetchHistory raises isLoading, registers a listener with
 * the loader and calls refresh; the listener either maps the loaded entries to items or posts to
 * errors, clearing isLoading in both cases. setVehicleModel must run before refresh, because
 * fetchHistory reads vehicleModel. The loader is stopped when the view model is cleared.
 */
package app.alert.history

import androidx.lifecycle.ViewModel
import app.core.libraries.time.serverTime
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.prefs.setPref
import app.time.days
import app.util2.StateLiveData
import app.util2.createSingleEvent
import app.util2.postUnit
import app.vehicle.history.export.VehicleHistoryLoader
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleHistory
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel

class VehicleHistoryViewModel : ViewModel() {

    /**
     * Set only by setVehicleModel; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vehicleModel: VehicleModel

    val isLoading = StateLiveData(false)

    val errors = createSingleEvent()

    val items = StateLiveData<List<VehicleHistoryItem>>(listOf())

    private val repository by lazy { VehicleHistoryLoader() }

    fun refresh() {
        fetchHistory(true)
    }

    fun setVehicleModel(vehicleModel: VehicleModel) {
        this.vehicleModel = vehicleModel
        repository.startLoading()
        // items starts as an empty list, so the !! holds; once entries are loaded, a repeated call
        // keeps the list already shown and skips the fetch.
        if (items.value!!.isEmpty()) {
            fetchHistory(isRefreshDue())
        }
    }

    private fun fetchHistory(forceRefresh: Boolean) {
        isLoading.value = true
        repository.createRequestForModel(vehicleModel, object : VehicleHistoryLoader.HistoryListener {
            override fun onLoaded(list: List<VehicleHistory>) {
                isLoading.value = false
                items.value = list.mapTo(ArrayList(list.size)) { VehicleHistoryItem(it) }
            }

            override fun onCleared() {
                isLoading.value = false
                errors.postUnit()
            }

            override fun shouldReload(): Boolean {
                // Stores the current server time as the refresh timestamp that isRefreshDue later
                // compares against.
                PreferenceKey2.VEHICLE_HISTORY_REFRESH_TIMESTAMP.setPref(serverTime)
                return super.shouldReload()
            }
        }).refresh(forceRefresh)
    }

    // Reads the stored timestamp according to the preference's declared type; older than 30 days means a refresh is due.
    private fun isRefreshDue(): Boolean {
        val prefType = PreferenceKey2.VEHICLE_HISTORY_REFRESH_TIMESTAMP
        val prefs = AppPreferencesHolder.appPreferences
        val refreshTimestamp: Long = when {
            prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as Long
            prefType.isFloatUsed -> prefs.getFloatPref(prefType) as Long
            prefType.isIntUsed -> prefs.getIntPref(prefType) as Long
            prefType.isLongUsed -> prefs.getLongPref(prefType)
            prefType.isStringUsed -> prefs.getStringPref(prefType) as Long
            prefType.isObjectUsed -> prefs.getObject(prefType, Long::class.javaObjectType)
            else -> throw IllegalArgumentException("PrefType has no Type")
        }
        val serverTime = serverTime
        // Example: a timestamp 31 days before serverTime gives a difference above 30 days in
        // milliseconds, so true; 29 days gives false.
        return serverTime - refreshTimestamp > 30.days().milliseconds
    }

    override fun onCleared() {
        super.onCleared()
        repository.stopLoading()
    }
}
