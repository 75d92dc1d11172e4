/*
 * Forwards POI inform state to the active Bluetooth peripheral. start() resets the
 * PoiInformManager, subscribes to its UI-event subject and to two PelnodexAlert subjects so each
 * NotificationState reaches the peripheral, and registers event-bus listeners that feed snapshots
 * and action events back into the PoiInformManager. pause(), resume() and stop() return early
 * until start() has run. stop() undoes the subscriptions and listeners, clears inform state,
 * releases the wake lock and resets the flag.
 */
package alert.connection

import android.content.Context
import app.crashlog.event.DeviceEvent
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import app.events2.EventListener
import app.events2.EventReceiver
import app.poi.model2.TypedPoi
import poi.notifier.PoiNotifierActionEvent
import poi.notifier.PoiNotifierSnapshot
import app.alert.PelnodexAlert
import alert.poi.inform.PoiInformManager
import app.alert.wakelock.WakeLockHolder
import com.solnoria.bluetooth.BluetoothManager
import app.notify.NotificationState
import app.preferences.DebugLog
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class AlertPoiManager(val context: Context,
                      val bluetoothManager: BluetoothManager) {

    private val logger = FeatureLogger(LogFeature.PELNODEX_ALERT, TAG)

    private val wakeLockController = WakeLockHolder(context)

    private val eventBus = EventReceiver(this)

    private val poiInformManager = PoiInformManager(wakeLockController, context)

    /**
     * Holds every Rx subscription made in start(). stop() clears it, which disposes them but
     * leaves the container usable for a later start().
     */
    private var locationTracker = io.reactivex.disposables.CompositeDisposable()

    private val started = AtomicBoolean(false)

    fun start() {
        if (!started.get()) {
            started.set(true)

            poiInformManager.reset()

            // throttleFirst passes the first UI event and drops any others within the next 3
            // seconds. For example, events at 0 s, 1 s and 3.5 s yield only those at 0 s and 3.5
            // s.
            locationTracker.add(
                poiInformManager.poiUiEventSubject
                    .throttleFirst(3L, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe { poiUiEvent ->
                        logger.log(DeviceEvent.APP, "Received PoiUiEvent from PoiInformController " + if (bluetoothManager.solnoriaManager.getActivePeripheral() != null) "and send info to device" else "and not send info, device is null")
                        // The peripheral is looked up again at delivery, so an event that arrives
                        // while no peripheral is active is logged and discarded, not queued.
                        bluetoothManager.solnoriaManager.getActivePeripheral()?.let { it.onPoiUiEvent(poiUiEvent) }
                    }
            )

            locationTracker.add(
                PelnodexAlert.appStatusSubject
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe { poi -> bluetoothManager.solnoriaManager.getActivePeripheral()?.let { it.onPoiUiEvent(NotificationState.NearInformingState(poi)) } }
            )

            locationTracker.add(
                PelnodexAlert.alertStateSubject
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe { poi ->
                        DebugLog.message = "PelnodexAlertPoiManager tone request received for $poi"
                        bluetoothManager.solnoriaManager.getActivePeripheral()?.let { it.onPoiUiEvent(NotificationState.InformingState(poi)) }
                    }
            )
        }

        eventBus.subscribeTo(PoiNotifierSnapshot::class.java, object : EventListener<PoiNotifierSnapshot> {
            override fun onEvent(event: PoiNotifierSnapshot) {
                // Only the first status of the snapshot is examined. An empty snapshot means
                // nothing is left to inform about, and a first status that is not a TypedPoi is
                // ignored.
                val informStatus = event.getStatuses().pollFirst()
                if (informStatus == null) {
                    poiInformManager.onPoiInformFinished()
                } else if (informStatus is TypedPoi<*>) {
                    poiInformManager.onInform(informStatus)
                }
            }
        })

        eventBus.subscribeTo(PoiNotifierActionEvent::class.java, object : EventListener<PoiNotifierActionEvent<*>> {
            override fun onEvent(event: PoiNotifierActionEvent<*>) {
                DebugLog.message = "PelnodexAlertPoiManager InformStatusEvent " + event.getInformStatus()
                // Only the action type reaches the inform manager; the inform status is only
                // written to the debug log.
                poiInformManager.onInformStatus(event.getType())
            }
        })
    }

    fun pause() {
        if (!started.get()) {
            return
        }
        poiInformManager.stop()
    }

    fun resume() {
        if (!started.get()) {
            return
        }
        poiInformManager.onPoiAlertDismissed()
    }

    fun stop() {
        if (!started.get()) {
            return
        }
        locationTracker.clear()
        eventBus.unsubscribeAll()
        poiInformManager.clear()
        wakeLockController.release()
        started.set(false)
    }

    companion object {
        private val TAG = "PelnodexAlertPoiManager"
    }
}
