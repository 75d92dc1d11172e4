/*
 * Runs the job manager's synchronization as a WorkManager job. startWork starts the job manager
 * with a callback, and the returned future completes, with failure, only when that callback runs,
 * after which the worker stops itself. When WorkManager stops the worker, onStopped uninitialises
 * the job manager.
 */
package me.ixnobex.sdk.service.synchronize.workers

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.WorkInfo
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import app.sync.JobManager
import com.google.common.util.concurrent.ListenableFuture
import me.ixnobex.sdk.util.Log
import org.koin.java.KoinJavaComponent.inject

/**
 * Worker that ensures SDK syncing
 */
class SynchronizeWorker(appContext: Context,
                        workerParams: WorkerParameters
) : ListenableWorker(appContext, workerParams) {

    private val jobManager: JobManager by inject(JobManager::class.java)

    @SuppressLint("RestrictedApi")
    private val future = SettableFuture.create<Result>()

    override fun onStopped() {
        super.onStopped()
        Log.d("SynchronizeWorker onStopped()")
        jobManager.uninit()
    }

    @SuppressLint("RestrictedApi")
    override fun startWork(): ListenableFuture<Result> {
        Log.d("SynchronizeWorker startWork")
        // The work stays running until this callback fires, because it is the only place the
        // future is set.
        jobManager.start {
            future.set(Result.failure())
            stop(WorkInfo.STOP_REASON_CANCELLED_BY_APP)
        }
        return future
    }
}
