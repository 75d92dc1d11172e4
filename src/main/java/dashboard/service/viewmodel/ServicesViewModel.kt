/*
 * Keeps dashboard widget data in LiveData and reports which widgets were displayed. Callers queue
 * ids through requestService. A main-thread Handler loop runs scheduleRefresh every five minutes,
 * and once that much time has passed since the last update it sends the queued ids, or asks for
 * the widgets again when none are queued. Downloader responses are reposted to the EventBus or
 * trigger a reload.
 */
package dashboard.service.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dashboard.messages.AdvertVisibilityMessage
import app.dashboard.messages.DashboardWidgetsResponse
import app.dashboard.messages.WidgetViewRequest
import app.dashboard.messages.WidgetsDisplayedRequest
import app.events2.EventBus
import app.events2.EventReceiver
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import kotlinx.coroutines.Dispatchers
import kotlin.time.Duration.Companion.minutes

class ServicesViewModel : ViewModel(),
        Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    companion object {

        /**
         * This is 300000 ms, used both as the minimum age of the last update before sending and as
         * the Handler delay.
         */
        private val refreshIntervalMillis = 5.minutes.inWholeMilliseconds

        fun getRefreshInterval() = refreshIntervalMillis
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val downloader by lazy {
        Downloader.Builder<ProtobufRequest, ProtobufMessage>(this)
                .withResponseClasses(DashboardWidgetsResponse::class.java, AdvertVisibilityMessage::class.java)
                .withDispatcher(Dispatchers.Default)
                .build()
    }

    val servicesLiveData = MutableLiveData<DashboardWidgetsResponse>()

    /**
     * Starts at construction time, so a refresh check in the first five minutes sends nothing.
     */
    private var lastUpdateTime = System.currentTimeMillis()

    private val pendingIds = arrayListOf<String>()
    /**
     * Holds the ids in the last send; they leave pendingIds only when a visible
     * AdvertVisibilityMessage arrives.
     */
    private val sentIds = arrayListOf<String>()

    private val receiver = EventReceiver(this)
            .subscribeSuspendTo(DashboardWidgetsResponse::class.java, skipRetained = true) {
                // The response's own createTime, not the time it was received, becomes the base
                // for the next check.
                lastUpdateTime = it.createTime
                servicesLiveData.value = it
                scheduleRefresh()
            }

    fun requestService(id: String) {
        if (!isAlreadyRequested(id)) {
            pendingIds += id
        }
    }

    private fun isAlreadyRequested(id: String): Boolean {
        // Blank ids and the literal "-1" are rejected along with duplicates.
        return pendingIds.contains(id) || id.isBlank() || id == "-1"
    }

    /**
     * Sends pending ids once the refresh interval has passed since the last update
     * and schedules the next check.
     */
    private fun scheduleRefresh() {
        // Removing every earlier post keeps at most one scheduled refresh pending.
        mainHandler.removeCallbacksAndMessages(null)

        // For example, with lastUpdateTime 0 this sends at 300000 ms but not at 299999 ms.
        if (System.currentTimeMillis() >= lastUpdateTime + refreshIntervalMillis) {
            sendPendingIds()
        }
        mainHandler.postDelayed(this::onScheduledRefresh, refreshIntervalMillis)
    }

    private fun onScheduledRefresh() {
        scheduleRefresh()
    }

    private fun clearSentIds() {
        pendingIds -= sentIds
        sentIds.clear()
    }

    private fun sendPendingIds() {
        // Ids stay in pendingIds after this copy, so later refreshes send them again until they
        // are cleared.
        sentIds += pendingIds

        if (sentIds.isNotEmpty()) {
            downloader.send(WidgetsDisplayedRequest(sentIds))
        } else {
            loadServices()
        }
    }

    override fun onCleared() {
        receiver.unsubscribeAll()

        // Sends the queued ids without the interval check, before the Handler loop is stopped.
        sendPendingIds()
        mainHandler.removeCallbacksAndMessages(null)

        super.onCleared()
    }

    override fun onNetworkFail(request: ProtobufRequest) {
        // Resetting to now makes the following check skip sending, so a retry waits a full
        // interval.
        lastUpdateTime = System.currentTimeMillis()
        scheduleRefresh()
    }

    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        when(response) {
            is DashboardWidgetsResponse -> {
                EventBus.postEvent(response, true)
            }
            is AdvertVisibilityMessage -> {
                if(response.visible) {
                    clearSentIds()
                    loadServices()
                }
            }
        }
    }

    fun loadServices() {
        downloader.send(WidgetViewRequest())
    }
}
