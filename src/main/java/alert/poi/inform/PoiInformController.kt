/*
 * Keeps the POI being informed about together with an informing flag, and turns inform lifecycle
 * calls into NotificationState values on the shared subject. onNewPoi() starts informing for a
 * user or polygon POI. cancel(), confirm(), onInformStatus() and onInformFinished() end it, and
 * each publishes its own state. reset() and clearState() drop the POI and the flag without
 * publishing anything.
 */
package alert.poi.inform

import app.analytics.screen2.AnalyticsScreen
import app.crashlog.event.DeviceEvent
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import app.poi.model2.TypedPoi
import x.c.e.v.g.analytics.InformActions
import app.poi.model.types.PolygonPoi
import app.poi.model.types.UserPoi
import poi.notifier.PoiNotifierActionEvent
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.sound.engine.SoundPlayer2
import app.sound.engine.SoundPrompt
import app.alert.wakelock.WakeLockHolder
import app.notify.NotificationState
import app.preferences.DebugLog
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Tracks the user or polygon POI currently being informed about and publishes its UI state.
 */
internal class PoiInformController(private val wakeLockController: WakeLockHolder,
                                   private val poiUiEventSubject: PublishSubject<NotificationState>) {

    private val logger = FeatureLogger(LogFeature.PELNODEX_ALERT, TAG)

    private var currentInform: TypedPoi<*>? = null

    private var informing = AtomicBoolean(false)

    /**
     * Cancels the current inform, plays the cancel prompt when action confirmation is enabled
     * and publishes the cancel state.
     */
    fun cancel() {
        // Nothing happens unless informing. If informing but no POI is held, the flag is still
        // cleared, with no prompt and no published state.
        if (informing.get()) {
            currentInform?.let {
                if (AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.ACTION_CONFIRMATION)) {
                    SoundPlayer2.playSounds(SoundPrompt.POI_NOTIFY_CANCELLED)
                }
                InformActions.cancel(it, AnalyticsScreen.PELNODEX_ALERT)
                poiUiEventSubject.onNext(NotificationState.CancelState())
            }
            currentInform = null
            informing.set(false)
        }
    }

    fun confirm() {
        if (informing.get()) {
            wakeLockController.acquire()
            currentInform?.let {
                InformActions.confirm(it, AnalyticsScreen.PELNODEX_ALERT)
                poiUiEventSubject.onNext(NotificationState.ConfirmState())
                // Unlike cancel(), confirm() leaves currentInform set, so a later onNewPoi() with
                // the same id still counts as a continuation. With no POI held, the flag stays
                // true.
                informing.set(false)
            }
        }
    }

    fun reset() {
        currentInform = null
        informing = AtomicBoolean(false)
    }

    val isInforming: Boolean
        get() = informing.get()

    fun onInformStatus(type: PoiNotifierActionEvent.PoiNotifierActionType?) {
        DebugLog.message = "PoiInformController - onInformStatus type: $type"
        when (type) {
            // These three actions end informing and publish StopInformingState even when nothing
            // was being informed. Any other type, or null, is ignored.
            PoiNotifierActionEvent.PoiNotifierActionType.CANCEL, PoiNotifierActionEvent.PoiNotifierActionType.CONFIRM, PoiNotifierActionEvent.PoiNotifierActionType.CLOSE -> {
                currentInform = null
                informing.set(false)
                poiUiEventSubject.onNext(NotificationState.StopInformingState())
            }
            else -> {}
        }
    }

    fun onNewPoi(informStatus: TypedPoi<*>) {
        if (informStatus is UserPoi || informStatus is PolygonPoi) {
            currentInform?.let {
                // A repeat of the held POI, matched by id, only publishes ContinueInformingState
                // and keeps the current state. For example, with id 7 held, id 7 arriving again
                // changes nothing.
                if (it.getId() == informStatus.getId()) {
                    logger.log(DeviceEvent.INFORM, "Try to inform not null new POI " + it.getPoiType())
                    poiUiEventSubject.onNext(NotificationState.ContinueInformingState(it.getPoiType()))
                    logger.log(DeviceEvent.APP, "Send PoiUiEvent")
                    return
                }
            }
            // Other POI types are ignored. A POI with a new id replaces the held one without
            // publishing anything.
            currentInform = informStatus
            informing.set(true)
        }
    }

    fun onInformFinished() {
        // The flag check means a finish arriving while nothing is being informed publishes no
        // StopInformingState.
        if (informing.get()) {
            DebugLog.message = "PoiInformController - onPoiInformFinished"
            currentInform = null
            informing.set(false)
            poiUiEventSubject.onNext(NotificationState.StopInformingState())
        }
    }


    fun clearState() {
        currentInform = null
        informing = AtomicBoolean(false)
    }

    companion object {
        private val TAG = "PoiInformController"
    }
}
