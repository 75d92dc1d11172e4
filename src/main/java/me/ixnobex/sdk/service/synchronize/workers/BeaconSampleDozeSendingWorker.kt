/*
 * Sends stored beacons to the network in batches from a WorkManager worker and reports the outcome
 * through a settable future. startWork first registers a listener on the network service, then
 * launches a coroutine on the IO scope that reads the due beacons from storage and sends them as
 * one request. Each queued callback launches another read-and-send pass, and the chain ends with
 * success once storage returns nothing. A sent callback writes the batch back to storage and
 * completes the work with success, while an empty first pass completes it with failure. Each
 * completion also stops the worker, and onStopped cancels the scope.
 */
package me.ixnobex.sdk.service.synchronize.workers

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.WorkInfo
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import app.beacon.model.ExtendedBeacon
import app.data.repository.LogRepository
import app.storage.log.LogType
import app.beacon.storage.ProtobufBeaconStorage
import app.beacon.sender.MessageBatchListener
import app.network.proto.NetworkService
import app.net.request.BeaconsRequest
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.ixnobex.sdk.util.Log
import org.koin.java.KoinJavaComponent.inject

class BeaconSampleDozeSendingWorker(appContext: Context, workerParams: WorkerParameters)
    : ListenableWorker(appContext, workerParams) {


    /**
     * The future returned by startWork; several callbacks and coroutines may set it, and only the
     * first result set is kept.
     */
    @SuppressLint("RestrictedApi")
    private val future = SettableFuture.create<Result>()
    val beaconStorage: ProtobufBeaconStorage by inject(ProtobufBeaconStorage::class.java)
    private val logRepository: LogRepository by inject(LogRepository::class.java)

    /**
     * SupervisorJob keeps one failing launched pass from cancelling the others; the whole scope is
     * cancelled in onStopped.
     */
    var scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val networkService = NetworkService()

    @SuppressLint("RestrictedApi")
    override fun startWork(): ListenableFuture<Result> {
        Log.dToSd("BeaconSampleDozeSendingWorker.txt","start Work")
        logRepository.insertLog("BeaconSampleDozeSendingWorker start work ", LogType.SENDING)

        // The listener is registered before the first send so callbacks triggered by that send are
        // not missed.
        networkService.setBeaconSenderStatus(object : MessageBatchListener {
            override fun onMessagesDropped(beacons: List<ExtendedBeacon>) {
            }

            override fun onMessagesFailed(beacons: List<ExtendedBeacon>) {
            }

            // Updates storage with the batch and then completes with success, which ends the chain
            // even if storage still holds due beacons.
            override fun onMessagesSent(beacons: List<ExtendedBeacon>) {
                Log.dToSd("BeaconSampleDozeSendingWorker.txt", "send Fail")
                logRepository.insertLog("BeaconSampleDozeSendingWorker send fail ", LogType.SENDING)
                beaconStorage.updateBeacons(beacons)
                future.set(Result.success())
                stop(WorkInfo.STOP_REASON_CANCELLED_BY_APP)
            }

            override fun onMessagesQueued(beacons: List<ExtendedBeacon>) {
                // Keep sending batches until nothing is left, then finish the work
                scope.launch {
                    Log.dToSd("BeaconSampleDozeSendingWorker.txt","send success")
                    logRepository.insertLog("BeaconSampleDozeSendingWorker send success ", LogType.SENDING)
                    // The chain stops only when storage returns nothing due; that case ends the
                    // work with Result.success.
                    if (!sendSamplesIfNeeded()) {
                        future.set(Result.success())
                        stop(WorkInfo.STOP_REASON_CANCELLED_BY_APP)
                    }
                }
            }
        })
        // First pass: if storage has nothing due, the work ends with failure, unlike an empty pass
        // later in the chain, which ends with success.
        scope.launch {
            if (!sendSamplesIfNeeded()) {
                future.set(Result.failure())
                stop(WorkInfo.STOP_REASON_CANCELLED_BY_APP)
            }
        }
        return future
    }

    override fun onStopped() {
        scope.cancel()
    }


    /**
     * Sends the stored beacons that are due, returns whether a batch was handed to the network service.
     */
    private suspend fun sendSamplesIfNeeded(): Boolean {
        return withContext(Dispatchers.IO) {
            // Storage is read with delete = true, and each returned beacon is wrapped in a new
            // ExtendedBeacon for the request.
            val beaconsList = beaconStorage.getBeaconList(delete = true)
            val beaconSize = beaconsList.size
            if (beaconSize > 0) {
                val beaconsToSent = ArrayList<ExtendedBeacon>()
                for (beacon in beaconsList) {
                    beaconsToSent.add(ExtendedBeacon(beacon))
                }
                val beaconsRequest = BeaconsRequest(beaconsToSent)
                Log.dToSd("BeaconSampleDozeSendingWorker.txt", "sending")
                logRepository.insertLog("BeaconSampleDozeSendingWorker sending size: " + beaconsList.size, LogType.SENDING)
                // Returns true as soon as the request is handed off; the outcome arrives later
                // through the listener callbacks.
                networkService.send(beaconsRequest)
                return@withContext true
            }
            Log.dToSd("BeaconSampleDozeSendingWorker.txt", "nothing to send")
            return@withContext false
        }
    }

}
