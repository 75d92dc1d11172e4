package alert.poi.inform

import android.content.Context
import app.crashlog.event.DeviceEvent
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import app.poi.model2.TypedPoi
import app.poi.model.types.PolygonPoi
import app.poi.model.types.UserPoi
import poi.notifier.PoiNotifierActionEvent
import app.alert.wakelock.WakeLockHolder
import app.notify.NotificationState
import io.reactivex.subjects.PublishSubject

class PoiInformManager(val wakeLockController: WakeLockHolder, val context: Context) {

    private val logger = FeatureLogger(LogFeature.PELNODEX_ALERT, TAG)


    val poiUiEventSubject: PublishSubject<NotificationState> = PublishSubject.create()

    /** tracks the POI currently being informed about */
    private val poiInformController = PoiInformController(wakeLockController, poiUiEventSubject)

    private val alertPoiManager = PoiNotifyController(wakeLockController, poiUiEventSubject)


    /**
     * Resets inform state.
     */
    fun reset() {
        poiInformController.reset()
        // Called on the first AlertPoiManager.start(), after the controller state has been
        // cleared.
        alertPoiManager.subscribe()
    }

    fun stop() {
        // Called on pause; the wake lock is taken before the notification is stopped and the
        // inform is cancelled.
        wakeLockController.acquire()
        alertPoiManager.stopNotify()
        poiInformController.cancel()
    }

    /**
     * @param type action reported for the current inform
     */
    fun onInformStatus(type: PoiNotifierActionEvent.PoiNotifierActionType?) {
        logger.log(DeviceEvent.INFORM, "New inform status = $type")
        wakeLockController.acquire()
        poiInformController.onInformStatus(type)
    }

    /**
     * Inform about new POI.
     *
     * @param informStatus new POI
     */
    fun onInform(informStatus: TypedPoi<*>) {
        // Other POI types take no wake lock and reach neither controller.
        if (informStatus is UserPoi || informStatus is PolygonPoi) {
            logger.log(DeviceEvent.INFORM, "Try to inform new POI = $informStatus")
            wakeLockController.acquire()
            poiInformController.onNewPoi(informStatus)
            // The notify controller is stopped only after the new POI is recorded.
            alertPoiManager.stopNotify()
        }
    }

    /**
     * Passes the current informing state on and confirms the current inform.
     */
    fun onPoiAlertDismissed() {
        // The informing flag is read before confirm(), because confirm() clears it.
        alertPoiManager.onInformingStateChanged(poiInformController.isInforming)
        poiInformController.confirm()
    }

    /**
     * This is called when external snapshot indicates there is no POI to inform about.
     */
    fun onPoiInformFinished() {
        poiInformController.onInformFinished()
    }

    /**
     * Clears already inform data in POI inform manager
     */
    fun clear() {
        poiInformController.clearState()
        // Called from AlertPoiManager.stop(); reset() must run before the notify controller is
        // used again.
        alertPoiManager.dispose()
    }

    companion object {
        private val TAG = "PoiInformController"
    }
}
