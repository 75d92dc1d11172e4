/*
 * Polls the server for system notifications and turns each one into a notice on the primary
 * message queue. The first request is posted to the main thread when the service is created. Every
 * success or network failure clears the handler's pending callbacks and schedules the next request
 * fifteen minutes later, so polling continues whatever the outcome. On destroy the downloader is
 * uninitialized and pending callbacks are dropped.
 */
package app.notification.service

import android.content.Context
import app.dashboard.messages.SystemNotificationRequest
import app.dashboard.messages.SystemNotificationsMessage
import app.log2.AppLogger
import app.messages.queue.MessageQueues
import app.network.downloader.Downloader
import app.service2.BaseService
import dashboard.notice.DefaultNotice
import dashboard.notice.NoticeAction
import dashboard.notice.NoticeKind
import dashboard.notice.NoticeType
import kotlinx.coroutines.Dispatchers
import kotlin.time.Duration.Companion.minutes

class SystemNotificationsService(context: Context) : BaseService(context),
    Downloader.Listener<SystemNotificationRequest, SystemNotificationsMessage> {
    /**
     * Built on first use, so no downloader exists until the first request. Responses are parsed as
     * SystemNotificationsMessage and reported back to this object's listener methods.
     */
    private val downloader: Downloader<SystemNotificationRequest, SystemNotificationsMessage> by lazy {
        Downloader.Builder<SystemNotificationRequest, SystemNotificationsMessage>(this)
            .withResponseClasses(SystemNotificationsMessage::class.java)
            .withDispatcher(Dispatchers.Main)
            .build()
    }

    private fun requestDownload() {
        val request = SystemNotificationRequest()
        downloader.send(request)
    }

    override fun onNetworkFail(request: SystemNotificationRequest) {
        AppLogger.logDebug("SystemNotificationsService response FAIL!!")
        handler.removeCallbacksAndMessages(null)
        handler.runAfterDelay({ requestDownload() }, 15.minutes.inWholeMilliseconds)
    }

    override fun onSuccess(request: SystemNotificationRequest, response: SystemNotificationsMessage) {
        handler.removeCallbacksAndMessages(null)
        handler.runAfterDelay({ requestDownload() }, 15.minutes.inWholeMilliseconds)
        response.notifications.forEach {
            // Each notice is a SERVER_MESSAGE of UNKNOWN type. Its action is CLOSE when the
            // notification has no appView and ACTION when it does, and the appView is also passed
            // along.
            val n = DefaultNotice.FACTORY.create(
                it.id, NoticeKind.SERVER_MESSAGE,
                NoticeType.UNKNOWN, 0, it.message,
                if (it.appView == null) NoticeAction.CLOSE else NoticeAction.ACTION,
                false, it.bgColor, it.appView,
                it.extras
            )
            MessageQueues.primaryQueue.enqueue(n)
        }
    }

    override fun onCreateAsync() {
        super.onCreateAsync()
        handler.runOnMainThread { requestDownload() }
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()

        // The downloader is uninitialized before pending callbacks are cleared.
        downloader.uninitialize()
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        private const val TAG = "SystemNotificationsService"
    }

    /**
     * Returns the fixed TAG as the service's identifier.
     */
    override fun provideUniqueServiceTag(): String {
        return TAG
    }
}
