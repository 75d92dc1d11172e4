/*
 * Sends one request for a push id given in the start intent and retries it on failure with
 * linearly growing delays. It stops itself on success, after the retries run out, or when no id is
 * given. The request is built once per start command and resent unchanged by each retry. Retries
 * are posted on handler, and onDestroy cancels them and uninitializes the downloader.
 */
package pl.lorletix.pelnodex.mobi.android.services.firebaseCloudMessaging

import android.app.Service
import android.content.Intent
import android.os.Handler

import app.config.build.UserAccountStore
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.message.DelayedMsgTypeMessage
import app.message.trip.TripStatsRequestMessage
import app.device.Clock2
import app.release.AppVersion

import java.util.concurrent.TimeUnit

class UnsubscribeNotificationService : Service(),
    Downloader.Listener<TripStatsRequestMessage, DelayedMsgTypeMessage> {
    companion object

    private var retryCount: Int = 0
    private var retryScheduled: Boolean = false
    private val maxRetries = 5
    private val retryDelayMillis = TimeUnit.SECONDS.toMillis(5)
    private val handler: Handler = Handler()

    private fun scheduleRetry() {
        // retryCount is already incremented by the send that failed, so delays run 5, 10, 15, 20
        // and 25 seconds, and the sixth failed send, with retryCount 6, stops the service.
        if (retryCount <= maxRetries) {
            // Delay grows linearly with the number of attempts.
            handler.postDelayed({ sendRequest() }, retryDelayMillis * retryCount)
        } else {
            stopSelf()
        }
    }

    private val requestManager = Downloader.Builder(this)
        .build()

    private var requestSent: Boolean = false
    private var pushRequest: ProtobufRequest? = null

    private fun sendRequest() {
        requestSent = true
        retryCount++
        pushRequest?.let { requestManager.send(it) }
    }

    fun buildRequest(pushId: Int): ProtobufRequest = TripStatsRequestMessage().apply {
        count = pushId
        startTime = UserAccountStore.getUserId()
        endTime = UserAccountStore.getActivationId()
        distance = Clock2.getServerTime()
        cost = AppVersion.versionCode
    }

    override fun onCustomError(request: TripStatsRequestMessage, response: ProtobufMessage?) {
        scheduleRetry()
    }

    override fun onNetworkFail(request: TripStatsRequestMessage) {
        scheduleRetry()
    }

    override fun onSuccess(request: TripStatsRequestMessage, response: DelayedMsgTypeMessage) {
        stopSelf()
    }

    override fun onBind(intent: Intent?): Nothing? = null

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        requestManager.uninitialize()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // getInt yields 0 when the key is missing but extras exist, so null arises only when the
        // intent or its extras are null, for example on a sticky restart with a null intent.
        val notificationId = intent?.extras?.getInt("unsubscribe_notification_service:push_id")

        if (notificationId != null) {
            // A later start replaces the pending request, drops its scheduled retry and resets
            // retryCount.
            handler.removeCallbacksAndMessages(null)
            retryCount = 0
            this.pushRequest = buildRequest(notificationId)
            sendRequest()
        } else {
            stopSelf()
        }
        // START_STICKY lets the system restart the service; a restart without extras reaches the
        // stopSelf above.
        return Service.START_STICKY
    }
}
