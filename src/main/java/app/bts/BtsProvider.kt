package app.bts

import android.content.Context
import app.beacon.model.BtsInfoHolder
import app.config2.ConfigRegistry
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.ixnobex.sdk.util.Log

abstract class BtsProvider(val context: Context, private val beaconsListener: BeaconsListener) {

    val beacons: MutableList<BtsInfoHolder> = ArrayList()
    var scope: CoroutineScope? = null
    var timeoutJob: Job? = null

    fun cancelTimeout() {
        Log.d("AbstractBtsProvider cancel timeout")
        timeoutJob?.cancel()
    }

    fun onStart(coroutineScope: CoroutineScope?) {
        this.scope = coroutineScope
        beacons.clear()
    }

    open fun onBeaconsReady(beaconsList: List<BtsInfoHolder>) {
        Log.d("AbstractBtsProvider add models")
        beacons.addAll(beaconsList)
    }

    fun flushBeacons() {
        Log.d("AbstractBtsProvider provide size - " + beacons.size)
        if (beacons.size > 0) {
            // A copy is handed over, so the clear below does not empty the listener's list. An
            // empty buffer is not delivered.
            beaconsListener.onBeaconsReady(Collections.synchronizedList(ArrayList(beacons)))
        }
        beacons.clear()
    }

    open fun start() {
        // Job() replaces the scope's job as parent, so cancelling the scope does not stop this
        // timer; cancelTimeout does. With a null scope no timeout runs.
        timeoutJob = scope?.launch(Job()) {
            Log.d("AbstractBtsProvider start()")
            val timeout = ConfigRegistry.getBasicConfig().getOtherSettings().btsListeningTimeout
            delay(timeout)
            Log.d("AbstractBtsProvider timeout stop")
            onTimeout()
        }
    }

    abstract fun onTimeout()

    interface BeaconsListener {
        fun onBeaconsReady(beacons: List<BtsInfoHolder>?)
    }
}
