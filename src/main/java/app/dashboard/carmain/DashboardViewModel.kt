/*
 * Loads the dashboard vehicle view and refreshes vehicle history. Construction starts the history
 * loader and calls loadProfile, which sets loading and, after the user profile load succeeds or
 * fails, sends a VehicleViewRequestMessage through a Downloader that delivers callbacks on the
 * main dispatcher. onSuccess publishes a view response into profileData, or on a remove-vehicle
 * response posts profileRetryEvent and loads the profile again. refreshHistory sets pendingRefresh
 * and, once profileData holds a vehicle, asks the loader for a forced refresh; its shouldReload
 * path calls loadProfile, and the next view response then posts refreshDoneEvent.
 */
package app.dashboard.carmain

import androidx.lifecycle.ViewModel
import app.config.build.UserProfileLoader
import app.dashboard.profile.DashboardView
import app.message.vehicle.CukRemoveVehicleResponseMessage
import app.message.vehicle.RemoveVehicleRequestMessage
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.dashboard.VehicleViewRequestMessage
import app.network.dashboard.VehicleViewResponseMessage
import app.network.downloader.Downloader
import app.util2.StateLiveData
import app.util2.createSingleEvent
import app.util2.postUnit
import app.vehicle.history.export.VehicleHistoryLoader
import kotlinx.coroutines.Dispatchers
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleHistory

class DashboardViewModel : ViewModel(), Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    /**
     * Set by refreshHistory and consumed by the next VehicleViewResponseMessage in onSuccess,
     * which clears it and posts refreshDoneEvent once.
     */
    var pendingRefresh = false

    private val repository by lazy { VehicleHistoryLoader() }

    private val requestManager = Downloader.Builder(this)
        .withResponseClasses(VehicleViewResponseMessage::class.java, CukRemoveVehicleResponseMessage::class.java)
        .withDispatcher(Dispatchers.Main)
        .build()

    val loading = StateLiveData(false)
    val refreshing = StateLiveData(false)

    val profileData = StateLiveData<VehicleViewResponseMessage?>(null)
    val refreshFailedEvent = createSingleEvent()
    val profileRetryEvent = createSingleEvent()
    val refreshDoneEvent = createSingleEvent()

    init {
        repository.startLoading()
        loadProfile()
    }

    override fun onCustomError(request: ProtobufRequest, response: ProtobufMessage?) {
        // Errors for any other request type return here, leaving loading and the events unchanged.
        if (!(request is VehicleViewRequestMessage || request is RemoveVehicleRequestMessage))
            return
        loading.value = false
        refreshFailedEvent.postUnit()
    }

    /**
     * A network failure takes the same path as a custom error, with no response.
     */
    override fun onNetworkFail(request: ProtobufRequest) = onCustomError(request, null)

    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        when (response) {
            is VehicleViewResponseMessage -> {
                refreshing.value = false
                loading.value = false
                profileData.value = response
                if(pendingRefresh) {
                    pendingRefresh = false
                    refreshDoneEvent.postUnit()
                }
            }
            is CukRemoveVehicleResponseMessage -> {
                profileRetryEvent.postUnit()
                loadProfile()
            }
        }
    }

    fun loadProfile() {
        loading.value = true
        UserProfileLoader().loadProfileWithTimeout(object : UserProfileLoader.ProfileListener {
            // Both outcomes send the same request, so the vehicle view is requested whether or not
            // the profile loaded.
            override fun onProfileLoaded(userProfile: DashboardView) = run {
                requestManager.send(VehicleViewRequestMessage())
            }
            override fun onLoadFailed() = run {
                requestManager.send(VehicleViewRequestMessage())
            }
        })
    }

    fun refreshHistory() {
        pendingRefresh = true
        // With no vehicle loaded yet this returns, but pendingRefresh stays true, so the next view
        // response still posts refreshDoneEvent.
        val vehicleModel = profileData.value?.vehicle ?: return
        refreshing.value = true
        repository.createRequestForModel(vehicleModel, object : VehicleHistoryLoader.HistoryListener {
            override fun onLoaded(list: List<VehicleHistory>) {
                super.onLoaded(list)
            }

            override fun onCleared() {
                refreshing.value = false
                refreshFailedEvent.postUnit()
            }

            override fun shouldReload(): Boolean {
                // Returns false after calling loadProfile; the refresh then finishes when the new
                // view response arrives and sees pendingRefresh.
                refreshing.value = false
                loadProfile()
                return false
            }
        }).refresh(true)
    }
}
