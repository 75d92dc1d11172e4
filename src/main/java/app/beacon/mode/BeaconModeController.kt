/*
 * Holds the current scanning ServiceMode and decides whether a requested mode takes effect.
 * Requests arrive through changeServiceMode, either directly or from ServiceModeController via
 * modeListener. Each request is passed through resolveIfModifiable and applied only if it differs
 * from the current mode and the current mode can be replaced by it. Applying a mode notifies the
 * listener and posts a ServiceModeHolder on IxnobexChannels. startMonitoring subscribes that
 * controller and resetMode unsubscribes it.
 */
package app.beacon.mode

import android.content.Context
import app.controller.AppStateMonitor
import app.mode.UsageTracker
import me.ixnobex.sdk.service.control.mode.ServiceMode
import me.ixnobex.sdk.service.events.bus.IxnobexChannels
import me.ixnobex.sdk.util.Log
import org.altbeacon.beacon.BeaconManager
import org.koin.java.KoinJavaComponent.inject

class BeaconModeController(private val context: Context, private val listener: ModeChangeListener, private val libraryActivityListener: UsageTracker) {

    var mode = ServiceMode.UNKNOWN
        private set

    private val beaconManager = BeaconManager.getInstanceForApplication(context)
    private val batteryModeCondition: AppStateMonitor by inject(AppStateMonitor::class.java)
    private val modeListener = ServiceModeListener { serviceMode ->
        if (mode.isModifiable || mode.canReplace(serviceMode)) {
            changeServiceMode(serviceMode)
        }
    }

    private val batteryLevelModeCondition = ServiceModeController(context, modeListener)

    interface ModeChangeListener {
        fun onServiceModeChanged(serviceMode: ServiceMode?)
    }


    private fun revertToDefaultMode(forceChangeModeDelayInMinutes: Int) {
        with(mode) {
            if (this == ServiceMode.TEMOPORARY_COUNTINOUS_SCANNING || this == ServiceMode.IKEA_MODE) {
                Log.d("BeaconScannerModeConditionController  changeToDefaultModeTask 145 FORCE CHANGE")
                changeServiceMode(ServiceMode.FORCE_CHANGE)
            }
        }
    }


    fun changeServiceMode(serviceMode: ServiceMode) {
        // Requests are dropped, not queued, while the app is in the background with scheduled scan
        // jobs enabled.
        if (batteryModeCondition.isInBackground() && beaconManager.scheduledScanJobsEnabled) {
            return
        }
        Log.d("BeaconScannerModeCondition try to onServiceModeChange $serviceMode" + "current service mode $mode")

        // Only the first request after UNKNOWN reaches the usage tracker, and the tracker gets the
        // unresolved mode.
        if (mode == ServiceMode.UNKNOWN) {
            libraryActivityListener.activityListener.onModeChanged(serviceMode)
        }

        var serviceModeToSet = serviceMode
        serviceModeToSet = batteryLevelModeCondition.resolveIfModifiable(serviceModeToSet)
        Log.d("BeaconScannerModeCondition try to onServiceModeChange #1 $serviceModeToSet")

        if (serviceModeToSet == ServiceMode.TEMOPORARY_COUNTINOUS_SCANNING ||
            serviceModeToSet == ServiceMode.IKEA_MODE
        ) {
            // revertToDefaultMode tests the current mode, so FORCE_CHANGE is requested only when
            // the controller is already in one of these two modes.
            revertToDefaultMode(serviceModeToSet.forceChangeModeDelayInMinutes)
        }

        if (mode != serviceModeToSet && mode.canReplace(serviceModeToSet)) {
            Log.d("BeaconScannerModeCondition onServiceModeChange changed to $serviceModeToSet")

            mode = serviceModeToSet
            listener.onServiceModeChanged(mode)

            IxnobexChannels.post(ServiceModeHolder(mode))
            // FORCE_CHANGE is published, then mode drops to UNKNOWN and the resolved UNKNOWN is
            // requested recursively, so listeners see both modes.
            if (mode == ServiceMode.FORCE_CHANGE) {
                mode = ServiceMode.UNKNOWN
                serviceModeToSet = batteryLevelModeCondition.resolveIfModifiable(mode)
                changeServiceMode(serviceModeToSet)
            }
        }

    }

    fun startMonitoring() {
        batteryLevelModeCondition.subscribe()
    }

    fun resetMode() {
        // Listeners are not notified of this reset.
        mode = ServiceMode.UNKNOWN
        batteryLevelModeCondition.unsubscribe()
    }
}
