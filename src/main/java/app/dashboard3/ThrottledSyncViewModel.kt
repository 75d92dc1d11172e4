/*
 * Batches string IDs and reports them in a WidgetsDisplayedRequest at most once per delay window.
 * enqueue adds an ID and restarts a main-thread loop that reruns every debounceDelayMs and sends
 * all in-flight IDs once the window has passed. An AdvertVisibilityMessage reply with visible true
 * clears the sent IDs, a network failure moves the window forward, and onCleared sends what is
 * left and stops the loop.
 */
package app.dashboard3

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import app.dashboard.messages.AdvertVisibilityMessage
import app.dashboard.messages.WidgetsDisplayedRequest
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import kotlinx.coroutines.Dispatchers

class ThrottledSyncViewModel :
    ViewModel(),
    Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    companion object {
        private const val DEBOUNCE_DELAY_MS = 10000L

        val debounceDelayMs: Long
            get() = DEBOUNCE_DELAY_MS
    }

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * This starts at construction and is moved only by onNetworkFail: created at 0 s, an ID
     * enqueued at 3 s is not sent at once (3000 < 10000) but on the loop run at 13 s.
     */
    private var lastRequestTime: Long = System.currentTimeMillis()

    private val downloader by lazy {
        Downloader.Builder<ProtobufRequest, ProtobufMessage>(this)
            .withResponseClasses(AdvertVisibilityMessage::class.java)
            .withDispatcher(Dispatchers.Main)
            .build()
    }

    // Pending IDs
    private val pendingIds = mutableListOf<String>()

    // In-flight IDs
    private val inFlightIds = mutableListOf<String>()

    private var cleared = false

    fun enqueue(id: String) {
        if (!isPending(id)) {
            pendingIds.add(id)
            scheduleFlush()
        }
    }

    fun canEnqueue(id: String): Boolean {
        return !isInFlight(id) && !isPending(id)
    }

    override fun onCleared() {
        cleared = true
        flushPending()
        mainHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    private fun flushPending() {
        // IDs stay in pendingIds while in flight; the filter stops them from being added twice,
        // and every flush resends the whole in-flight list.
        inFlightIds.addAll(pendingIds.filterNot { it in inFlightIds })

        if (inFlightIds.toList().isNotEmpty()) {
            downloader.send(
                WidgetsDisplayedRequest(inFlightIds.toList()),
            )
        }
    }

    // Flushes once the delay since the last failed request has passed, then reschedules itself
    private fun scheduleFlush() {
        // Drops the previous loop run so that repeated enqueues keep one scheduled callback.
        mainHandler.removeCallbacksAndMessages(null)
        if (System.currentTimeMillis() >= lastRequestTime + debounceDelayMs)
            flushPending()
        mainHandler.postDelayed(
            { scheduleFlush() },
            debounceDelayMs
        )
    }

    private fun removeSentIds() {
        // Removes from pending only what was sent, so IDs enqueued while the request was out stay
        // queued.
        pendingIds.removeAll(inFlightIds.toSet())
        inFlightIds.clear()
    }

    private fun isPending(id: String): Boolean = pendingIds.contains(id)

    private fun isInFlight(id: String): Boolean = inFlightIds.contains(id)


    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        if (response is AdvertVisibilityMessage && response.visible) {
            removeSentIds()
        }
    }

    override fun onNetworkFail(request: ProtobufRequest) {
        lastRequestTime = System.currentTimeMillis()
        // After a failure at 20 s the window ends at 30 s, so this call skips sending and the loop
        // run at 30 s retries; cleared stops the retry after onCleared.
        if (!cleared) scheduleFlush()
    }
}
