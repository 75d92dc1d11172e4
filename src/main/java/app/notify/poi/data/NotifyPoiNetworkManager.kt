/*
 * Sends notify-POI requests through a Downloader and keeps failed ones in a Room table. A network
 * failure or custom error stores the request and schedules a drain after retryDelay. A success
 * drains the next stored request at once, and so does a network status change from 1 to 2.
 * Draining removes the first stored row and sends it if it falls within notifyWindow, otherwise it
 * discards that row and tries the next. Call initialize to subscribe and release to stop.
 */
package app.notify.poi.data

import android.content.Context
import android.os.Handler
import app.crashlog.feature.ConsoleFileTagLogger
import app.device.Clock2
import app.events.navigation.StatusEvent
import app.events2.EventReceiver
import app.log2.AppLogger
import app.message.DelayedMsgTypeMessage
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.network.messages.poi.MobileNotifyPoiRequestMessage
import pl.lorletix.pelnodex.mobi.android.common.services.poi.notifier.NotifyPoiDatabase

class NotifyPoiNetworkManager(context: Context) : Downloader.Listener<MobileNotifyPoiRequestMessage, DelayedMsgTypeMessage> {

    /**
     * Two minutes in milliseconds between a failure and the next drain attempt.
     */
    private val retryDelay = 2 * 60 * 1000L
    /**
     * Thirty minutes in milliseconds; stored requests older than this are dropped instead of sent.
     */
    private val notifyWindow = 30 * 60 * 1000L
    private val tag = "NotifyPoiNetworkManager"
    private val logger = ConsoleFileTagLogger(tag, "roadmate-log.txt")
    private val database = NotifyPoiDatabase.getDatabase(context)
    private val eventBusHolder = lazy { EventReceiver(this) }
    private val eventBus: EventReceiver
        get() = eventBusHolder.value
    private val handler = Handler()
    private val networkHandler = Handler()

    private var status = 1

    private fun retryPendingNotify() {
        AppLogger.logDebug("$tag size: ${database?.notifyPoiDao?.size()}")
        val awaitingNotify = database?.notifyPoiDao?.getFirstNotifyPoi()
        if (awaitingNotify != null) {
            if (awaitingNotify.request == null) {
                return
            }
            // request.time is multiplied by 1000 to match server time in milliseconds. With time
            // 1000 and server time 1,600,000, the difference is 600,000 ms, ten minutes, so the
            // request is sent.
            val currentTime = Clock2.getServerTime()
            // The row is deleted before sending; if this send fails, the failure callback stores
            // the request again as a new row.
            database?.notifyPoiDao?.deleteNotifyPoi(awaitingNotify)
            AppLogger.logDebug("$tag size: ${database?.notifyPoiDao?.size()}")
            logger.write("currentTime: $currentTime notifyTime: ${awaitingNotify.request!!.time * 1000L} diff: ${currentTime - awaitingNotify.request!!.time * 1000L}")
            if (currentTime - awaitingNotify.request!!.time * 1000L < notifyWindow) {
                requestManager.send(awaitingNotify.request!!)
            } else {
                // Stale requests are skipped one by one through recursion until a fresh one is
                // sent or the table is empty.
                retryPendingNotify()
            }
        }
    }

    private fun restartNotify() {
        handler.removeCallbacksAndMessages(null)
        retryPendingNotify()
    }

    private fun postEvent(event: StatusEvent) {
        // Runs handleEvent on handler, the same queue that runs scheduled drains.
        handler.post { handleEvent(event) }
    }

    private fun handleEvent(event: StatusEvent) {
        if (status == 1 && event.networkStatus == 2) {
            restartNotify()
        }
        status = event.networkStatus
    }

    fun addAwaitingNotify(awaitingNotify: MobileNotifyPoiRequestMessage) {
        requestManager.send(awaitingNotify)
    }

    private val requestManager = Downloader.Builder(this).build()

    /**
     * Release subscription, uninitialize the downloader and clear pending callbacks
     */
    fun release() {
        eventBus.unsubscribeAll()
        requestManager.uninitialize()
        handler.removeCallbacksAndMessages(null)
        // Results already posted still store their request; the retries they schedule are dropped.
        networkHandler.post { handler.removeCallbacksAndMessages(null) }
    }

    /**
     * Subscribe to status events
     */
    fun initialize() {
        eventBus.subscribeSuspendTo(StatusEvent::class.java, false, ::postEvent)
    }

    override fun onNetworkFail(request: MobileNotifyPoiRequestMessage) {
        networkHandler.post {
            AppLogger.logDebug("$tag FAIL")
            database?.notifyPoiDao?.insertNotifyPoi(NotifyPoiData(request = request))
            // Every path that schedules a drain clears handler first, so a burst of failures still
            // leaves a single retry retryDelay later.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ retryPendingNotify() }, retryDelay)
        }
    }

    override fun onSuccess(request: MobileNotifyPoiRequestMessage, response: DelayedMsgTypeMessage) {
        networkHandler.post {
            AppLogger.logDebug("$tag Success notifyTime: ${request.time}")
            handler.removeCallbacksAndMessages(null)
            handler.post {
                retryPendingNotify()
            }

        }
    }

    override fun onCustomError(request: MobileNotifyPoiRequestMessage, response: ProtobufMessage?) {
        networkHandler.post {
            AppLogger.logDebug("$tag Kafka FAIL")
            database?.notifyPoiDao?.insertNotifyPoi(NotifyPoiData(request = request))
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ retryPendingNotify() }, retryDelay)
        }
    }
}
