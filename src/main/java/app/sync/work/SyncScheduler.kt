/*
 * Acts as a ScanListener that pauses background work while scanning runs and schedules it again
 * when scanning stops. startScan cancels every unfinished WorkManager job of the app, not only the
 * two set up here. stopScan enqueues a synchronize job every 12 hours that needs a connected
 * network, and a beacon-sample job every hour that also needs the device to be idle.
 */
package app.sync.work

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.scan.ScanListener
import me.ixnobex.sdk.service.synchronize.workers.BeaconSampleDozeSendingWorker
import me.ixnobex.sdk.service.synchronize.workers.SynchronizeWorker
import java.util.concurrent.TimeUnit

class SyncScheduler(var context: Context) : ScanListener {
    override fun startScan() {
        WorkManager.getInstance(context).cancelAllWork()
    }

    override fun stopScan() {
        val sendingConstraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val dozeConstraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).setRequiresDeviceIdle(true).build()

        val syncWork =
            PeriodicWorkRequest.Builder(SynchronizeWorker::class.java, 12, TimeUnit.HOURS)
                .setConstraints(sendingConstraints).build()
        val beaconSampleWork =
            PeriodicWorkRequest.Builder(BeaconSampleDozeSendingWorker::class.java, 1, TimeUnit.HOURS)
                .setConstraints(dozeConstraints).build()
        // REPLACE under fixed unique names keeps a single instance of each job, so repeated
        // stopScan calls never stack duplicates.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("synchronizeWork", ExistingPeriodicWorkPolicy.REPLACE, syncWork)
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("beaconSampleWork", ExistingPeriodicWorkPolicy.REPLACE, beaconSampleWork)
    }
}
