/*
 * Connects the event bus and a network sender to a MapEventListener. setSosListener stores the
 * listener and subscribes, on the main dispatcher, to three event types, and each type is
 * forwarded by its own dispatch method. onPushTypeChanged sends a RemindNotificationRequest, and
 * every outcome callback ignores the result. uninitialize removes this receiver's subscriptions.
 */
package app.sos.highway.view

import app.autopay.messages.PushType
import app.autopay.messages.RemindNotificationRequest
import app.autopay.messages.ResultResponse
import app.events2.EventBus
import app.events2.EventReceiver
import app.map.identity.InformStatusHolder
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.poi.model.types.Speed
import app.poi.model.types.TimedInformStatus
import app.map.panel.MapListeners.MapEventListener
import app.map.panel.MapListeners.SosListener
import kotlinx.coroutines.Dispatchers

class SosViewInteractor : SosListener, Downloader.Listener<RemindNotificationRequest, ResultResponse> {

    private var listener: MapEventListener? = null

    /**
     * Created on first use, normally inside setSosListener.
     */
    private val eventBus: EventReceiver by lazy {
        EventReceiver(this@SosViewInteractor)
    }

    /**
     * Built on first send. Results come back on the main thread, and ResultResponse is the only
     * response class registered.
     */
    private val requestManager: Downloader<RemindNotificationRequest, ResultResponse> by lazy {
        Downloader.Builder<RemindNotificationRequest, ResultResponse>(this)
            .withResponseClasses(ResultResponse::class.java)
            .withDispatcher(Dispatchers.Main)
            .build()
    }

    override fun onCustomError(request: RemindNotificationRequest, response: ProtobufMessage?) {
        // ignored
    }

    override fun onNetworkFail(request: RemindNotificationRequest) {
        // ignored
    }

    override fun onSuccess(request: RemindNotificationRequest, response: ResultResponse) {
        // ignored
    }

    /**
     * Nothing is done with the outcome, so a failure is silently dropped.
     */
    override fun onPushTypeChanged(pushType: PushType) {
        requestManager.send(RemindNotificationRequest(pushType))
    }

    override fun setSosListener(sosViewControllerListener: MapEventListener) {
        this.listener = sosViewControllerListener

        eventBus
            .withDispatcher(Dispatchers.Main)
            .subscribeSuspendTo(TimedInformStatus::class.java, false) {
                dispatchAlert(it)
            }
            .subscribeSuspendTo(Speed::class.java, false) {
                dispatchPosition(it)
            }
            .subscribeSuspendTo(InformStatusHolder::class.java, false) {
                dispatchSosEvent(it)
            }
    }

    /**
     * Clears the shared TimedInformStatus observable on EventBus directly. This differs from
     * uninitialize, which goes through this receiver.
     */
    fun unsubscribe(){
        EventBus.clearObservable(TimedInformStatus::class.java)
    }

    /**
     * Until setSosListener runs, listener is null and these dispatch methods drop their events.
     */
    fun dispatchSosEvent(event: InformStatusHolder) {
        this.listener?.onNaviEvent(event)
    }

    /**
     * Only the numeric speed is passed on, not the whole event.
     */
    fun dispatchPosition(event: Speed) {
        this.listener?.onSpeedChanged(event.speed)
    }

    fun dispatchAlert(event: TimedInformStatus) {
        this.listener?.onLocationEvent(event)
    }

    override fun uninitialize() {
        eventBus.unsubscribeAll()
    }
}
