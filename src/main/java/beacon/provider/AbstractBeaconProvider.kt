/*
 * Tracks whether a beacon provider is scanning and guards the start and stop transitions. Each
 * transition returns true only when it changes the state, so an overriding subclass can call super
 * first and do its own work only on true. Results reach an optional listener and a subject shared
 * by all providers.
 */
package beacon.provider

import app.state.ScanState
import kotlinx.coroutines.CoroutineScope
import me.ixnobex.sdk.data.model.IBeacon
import me.ixnobex.sdk.service.control.mode.ServiceMode
import me.ixnobex.sdk.util.Log
import io.reactivex.subjects.PublishSubject

abstract class AbstractBeaconProvider {
    interface BeaconsListener {
        fun onBeaconsDetected(beacons: List<IBeacon>)
        fun onNoBeaconsFound()
    }

    var state = ScanState.STOPPED
    var listener: BeaconsListener? = null
    private var scanStartTime: Long = 0
    abstract fun init(coroutineScope: CoroutineScope?)
    abstract fun changeScanCycle(serviceMode: ServiceMode)
    /**
     * A second call while SCANNING returns false and leaves scanStartTime unchanged.
     */
    open fun startScanning(): Boolean {
        if (state == ScanState.SCANNING) {
            return false
        }
        Log.d("AbstractBeaconProvider - start scanning")
        scanStartTime = System.currentTimeMillis()
        state = ScanState.SCANNING
        return true
    }

    open fun stopScanning(): Boolean {
        if (state == ScanState.STOPPED) {
            return false
        }
        Log.d("AbstractBeaconProvider - stop scanning")
        state = ScanState.STOPPED
        return true
    }

    open fun uninit() {
        stopScanning()
    }

    companion object {
        /**
         * Being in the companion object, one subject serves every provider instance, and
         * subscribers receive only lists emitted after they subscribe.
         */
        var beaconsSubject = PublishSubject.create<List<IBeacon>>()
    }
}
