/*
 * Loads a vehicle's history through one presenter shared by every request and, when no history is
 * stored, can fall back to fetching an HTML report and sending it for parsing. Callers build a
 * HistoryRequest with one of the two factory methods and call refresh on it. startLoading and
 * stopLoading bracket that use, and stopLoading also tears down the presenter and releases the
 * profile watcher. isRefreshing decides whether an empty result starts the fallback or is reported
 * as an empty list.
 */
package app.vehicle.history.export

import app.config.build.UserAccountStore
import app.config.carhistory.VehicleHistoryClient
import app.crashlog.feature.ConsoleFileTagLogger
import app.popup.listener.Listener
import app.popup.listener.ProfileWatcher
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleHistory
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel

class VehicleHistoryLoader {
    private val log by lazy {
        ConsoleFileTagLogger(
            "VehicleHistory",
            "app-log.txt"
        )
    }
    private val storage by lazy { VehicleHistoryClient() }
    /**
     * One presenter serves every request built from this loader, so its callbacks belong to
     * whichever request was created last.
     */
    private val presenter by lazy { VehicleHistoryPresenter() }
    private val vehicleRepository by lazy { ProfileWatcher() }

    /**
     * Read when an empty history reply arrives: true starts an HTML fetch, false reports an empty
     * list to the listener.
     */
    var isRefreshing = false

    fun startLoading() {
        storage.isActive = true
        presenter.onShown()
    }

    fun stopLoading() {
        storage.isActive = false
        presenter.onDestroy()
        vehicleRepository.release()
    }

    fun createRequestForId(vehicleId: Long, callback: HistoryListener): HistoryHandle {
        val profile = UserAccountStore.getUserProfile()
        // A null list counts as empty; the main vehicle is searched first.
        val vehicles = profile.getAllVehicles() ?: emptyList()
        // If no vehicle matches, the model is null, and a later fetch reloads the profile before
        // searching again.
        val vehicleModel = vehicles.firstOrNull { it?.vehicleId == vehicleId }
        return HistoryRequest(vehicleModel, vehicleId, callback)
    }

    fun createRequestForModel(vehicleModel: VehicleModel, callback: HistoryListener): HistoryHandle =
        HistoryRequest(vehicleModel, vehicleModel.vehicleId, callback)

    interface HistoryHandle {
        fun refresh(forceRefresh: Boolean = false)
    }

    interface HistoryListener {
        fun onLoaded(list: List<VehicleHistory>) {}
        fun onCleared() {}
        fun shouldReload(): Boolean = true
    }

    /**
     * Its init block rebinds the shared presenter's callbacks to this listener, so after another
     * request is created only that newer listener receives results.
     */
    inner class HistoryRequest(
        private val vehicleModel: VehicleModel?,
        private val vehicleId: Long,
        private val callback: HistoryListener
    ) : HistoryHandle {
        init {
            presenter.onClear = { callback.onCleared() }
            presenter.canExport = { callback.shouldReload() }
            presenter.onLoaded = { history ->
                callback.onLoaded(history)
            }
            presenter.onDismiss = {
                // No stored history: when refreshing, fetch it from the HTML report instead
                if (isRefreshing) {
                    fetchHistory()
                } else {
                    callback.onLoaded(emptyList())
                }
            }
        }

        /**
         * A forced refresh skips the stored-history query and goes straight to the HTML fetch;
         * otherwise it queries stored history by id, and an empty reply lands in onDismiss.
         */
        override fun refresh(forceRefresh: Boolean) {
            if (forceRefresh) {
                fetchHistory()
            } else {
                presenter.requestHistory(vehicleId)
            }
        }

        /**
         * Runs continueAction at once when the model is known; otherwise it registers a listener
         * on the profile watcher, refreshes the profile and searches it again by id, which can
         * still pass null.
         */
        private fun resolveModel(continueAction: (VehicleModel?) -> Unit) {
            vehicleModel?.apply {
                continueAction.invoke(this)
            } ?: run {
                vehicleRepository.listener = object : Listener {
                    override fun onAction() {
                        // Cleared first so a later profile update does not run this action a
                        // second time.
                        vehicleRepository.listener = null
                        val profile = UserAccountStore.getUserProfile()
                        val vehicles = profile.getAllVehicles() ?: emptyList()
                        continueAction.invoke(vehicles.firstOrNull { it?.vehicleId == vehicleId })
                    }
                }
                vehicleRepository.refreshProfile()
            }
        }

        /**
         * On success the HTML is zipped and uploaded by the presenter; a missing model or a failed
         * fetch reports onCleared instead.
         */
        private fun fetchHistory() {
            resolveModel { model ->
                log.write("Fetching from html")
                model?.apply {
                    storage.requestForVehicle(this, object : VehicleHistoryClient.Callback2 {
                        override fun onResult(html: String) {
                            presenter.exportHtmlAsZip(this@HistoryRequest.vehicleId, html)
                        }

                        override fun onError() {
                            callback.onCleared()
                        }
                    })
                } ?: callback.onCleared()
            }
        }

    }

}
