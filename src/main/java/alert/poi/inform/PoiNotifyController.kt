/*
 * Reads alert poi types aloud and turns a trigger during that reading into a poi notification. A
 * false informing state calls startOrNotify, which sets notifying and connects the location
 * tracker; the first status then starts readPois over every known type, or plays NO_GPS and stops.
 * readPois plays each type's marker sound in turn, gated by readAllowed, and stores the type whose
 * sound has started in notifiedPoi. A second trigger while notifying calls notifyPendingPoi, which
 * notifies that type or reads its sub-types the same way. If reading ends untriggered, the zero
 * meter position poi is notified four seconds later; subscribe must be called first.
 */
package alert.poi.inform

import alert.location.LocationTracker
import app.alert.AlertConfig
import app.alert.poi.PelnodexAlertNotifyPoi as AlertPoi
import app.alert.poi.AlertType
import app.alert.wakelock.WakeLockHolder
import app.notify.NotificationState
import app.notify.NotificationState.NoGpsState
import app.notify.NotificationState.NotifiedState
import app.notify.NotificationState.NotifyingState
import app.poi.PoiType
import app.poi.hud.getMarkerStyle
import app.preferences.DebugLog
import app.sound.engine.SoundPlayer2
import app.sound.engine.SoundPrompt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.Disposable
import pl.lorletix.libraries.events.model.ILocation
import poi.notifier.PoiNotification
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class PoiNotifyController(
    val wakeLockController: WakeLockHolder,
    private val poiUiEventSubject: PublishSubject<NotificationState>
) {
    private var subscription: Disposable? = null

    // poi announced last, notified by notifyPendingPoi
    private var notifiedPoi: AlertPoi? = null
    /**
     * Job returned by the latest readPois call; callers in this class cancel the previous one
     * before replacing it, so one reading runs at a time.
     */
    private var readJob: Job? = null
    // notifies the zero meter position poi after reading has ended
    private var delayedCancelJob: Job? = null
    private val logTag = "PoiController-PoiNotify"
    /**
     * Created on first use; connected when a session starts and disconnected once a status arrives
     * or notifying stops.
     */
    private val infoController by lazy { LocationTracker() }
    /**
     * Set by startOrNotify or sub-type reading and cleared by stopNotify; reading and the delayed
     * cancel give up when it is false.
     */
    private val notifying = AtomicBoolean(false)
    private val readAllowed = AtomicBoolean(true)

    private fun notifyPendingPoi() {
        DebugLog.message = "$logTag - broadcastNotifiedPoi $notifiedPoi"
        wakeLockController.acquire()
        // Stops the running reading first, so the poi acted on is the one heard last. When called
        // from the delayed cancel this cancels its own job, but no suspension point follows, so
        // the rest still runs.
        stopNotify()
        notifiedPoi?.let { (poiType, location, isSubType) ->
            if (isSubType) {
                // subtypes are all read
                notifyPoi(poiType, location)
            } else {
                val knownPoiTypes = AlertType.Known
                // Found sub-types are read with isSubType true, so a trigger during that reading
                // notifies a sub-type directly; a null result notifies the type itself.
                knownPoiTypes.findPois(knownPoiTypes.of(poiType), location)?.let { poiList ->
                    wakeLockController.acquire()
                    readJob?.cancel()
                    // stopNotify has just cleared the flag; without this the sub-type reading
                    // would stop at its first check.
                    notifying.set(true)
                    readJob = readPois(location, poiList, true, Job())
                } ?: notifyPoi(poiType, location)
            }
        }
    }

    /**
     * Notifies the zero meter position poi four seconds later, unless notifying has stopped.
     */
    private fun launchDelayedCancel(job: Job, location: ILocation?): Job {
        return CoroutineScope(Dispatchers.Default + job).launch {
            // Runs under a fresh Job, so cancelling readJob does not stop it; only this check or
            // cancelling delayedCancelJob does.
            if (!notifying.get()) return@launch
            delay(TimeUnit.SECONDS.toMillis(4))
            DebugLog.message = "$logTag - delayed cancel notify"
            notifiedPoi = AlertPoi(PoiType.Position.UserZeroMeterPositionPoiType, location, false)
            notifyPendingPoi()
        }
    }

    /**
     * Emits the poi types one after another, waiting while reading is not allowed.
     */
    private fun getPoiTypeFlow(poiTypes: List<PoiType>): Flow<PoiType> = flow {
        var index = 0
        // index advances only after emit returns, which happens after the collector has cleared
        // readAllowed; the loop then rechecks until the playback listener sets it again.
        while (index < poiTypes.size) {
            // readAllowed will change to false when emitting happened
            if (readAllowed.get()) {
                emit(poiTypes[index])
                index++
            }
        }
    }

    fun readPois(location: ILocation?, poiTypes: List<PoiType>, isSubType: Boolean, readJob: Job): Job =
        CoroutineScope(Dispatchers.Default + readJob).launch {
        delayedCancelJob?.cancel()
        // 0 ms without a configured logger, 500 ms with one.
        delay(if (AlertConfig.logger == null) 0L else 500L)
        DebugLog.message = "$logTag - start reading pois"
        readAllowed.set(true)
        var isFirstPoi = true
        SoundPlayer2.playSounds(SoundPrompt.valueOf(SoundPrompt.CHOOSE_OPTIONS.name))
        getPoiTypeFlow(poiTypes)
            .onCompletion {
                // onCompletion also runs after cancellation or the CancellationException below;
                // the new Job lets the delayed cancel outlive this reading.
                delayedCancelJob = launchDelayedCancel(Job(), location)
            }
            .collect { poiType ->
                DebugLog.message = "$logTag - poiType to read $poiType"
                // allowed again once the playback of this poi type has started
                readAllowed.set(false)
                // E.g. for types [A, B], A waits firstReadDelay seconds and B waits readDelay
                // seconds before playing.
                delay(TimeUnit.SECONDS.toMillis(if (isFirstPoi) AlertConfig.firstReadDelay else
                    AlertConfig.readDelay))
                isFirstPoi = false
                // A flag cleared during the wait ends the reading by cancelling the stored job and
                // throwing, which completes the flow.
                if (!notifying.get()) {
                    this@PoiNotifyController.readJob?.cancel()
                    throw CancellationException()
                }
                val markerStyle = poiType.getMarkerStyle()
                DebugLog.message = "$logTag - start playing!!!"
                SoundPlayer2.playWithStartedListener(object :
                    SoundPlayer2.OnPlaybackStartedListener {
                    override fun onStarted() {
                        DebugLog.message = "$logTag - notify onPlaybackStarted sound unlock emiting"
                        // Setting the type only once its sound starts makes notifyPendingPoi act
                        // on the type being heard.
                        notifiedPoi = AlertPoi(poiType, location, isSubType)
                        poiUiEventSubject.onNext(NotifyingState(poiType))
                        readAllowed.set(true)
                    }
                }, markerStyle.sound)
            }
    }

    private fun notifyPoi(poiType: PoiType, location: ILocation?) {
        stopNotify()
        // Without a location nothing is posted and no NotifiedState is emitted, but the wake lock
        // is still released.
        location?.let {
            PoiNotification.notifyPoi(location, poiType)
            poiUiEventSubject.onNext(NotifiedState(poiType))
        }
        wakeLockController.release()
    }

    private fun startOrNotify() {
        wakeLockController.acquire()
        // The first call starts a session, clearing an old notifiedPoi; a call while notifying
        // selects the pending poi.
        if (!notifying.get()) {
            notifying.set(true)
            notifiedPoi = null
            infoController.connect()
        } else {
            notifyPendingPoi()
        }
    }

    fun subscribe() {
        subscription = infoController.statusSubject
                .subscribeOn(Schedulers.io())
                .subscribe { status ->
                    infoController.disconnect()
                    wakeLockController.acquire()
                    if (status.isAvailable) {
                        // With a logger configured, notifiedPoi starts as the logger value, so a
                        // trigger before any playback selects it.
                        AlertConfig.logger?.let {
                            notifiedPoi = AlertPoi(it, status.location, false)
                        }
                        readJob?.cancel()
                        readJob = readPois(
                            status.location,
                            AlertType.Known.all.map { it.poiType },
                            false,
                            Job()
                        )
                    } else {
                        SoundPlayer2.playSounds(SoundPrompt.NO_GPS)
                        poiUiEventSubject.onNext(NoGpsState())
                        stopNotify()
                    }
                }
    }

    fun onInformingStateChanged(currentlyInforming: Boolean) {
        if (!currentlyInforming) {
            startOrNotify()
        }
    }

    fun stopNotify() {
        // When notifying, the jobs are cancelled and the tracker disconnected; otherwise the
        // posted notification is cancelled. The wake lock is released either way.
        if (notifying.get()) {
            notifying.set(false)
            delayedCancelJob?.cancel()
            readJob?.cancel()
            infoController.disconnect()
        } else {
            PoiNotification.cancel()
        }
        wakeLockController.release()
    }

    fun dispose() {
        readJob?.cancel()
        delayedCancelJob?.cancel()
        infoController.disconnect()
        stopNotify()
        subscription?.let {
            if (!it.isDisposed) it.dispose()
        }
    }


}
