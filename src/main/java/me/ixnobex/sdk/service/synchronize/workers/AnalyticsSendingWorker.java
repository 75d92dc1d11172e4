package me.ixnobex.sdk.service.synchronize.workers;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.work.WorkInfo;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import androidx.work.impl.utils.futures.SettableFuture;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.ListenableFuture;

import me.ixnobex.sdk.util.Log;

/**
 * Finishes at once: startWork sets the result before returning, so no sending happens here.
 */
public class AnalyticsSendingWorker extends ListenableWorker {
    private SettableFuture<Result> resultFuture;

    public AnalyticsSendingWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @SuppressLint("RestrictedApi")
    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        // The future is already complete when returned, so the work ends immediately.
        resultFuture = SettableFuture.create();
        resultFuture.set(Result.success());
        // stop is a restricted API, which is why the lint suppression is needed. It is called only
        // after the result is already set.
        stop(WorkInfo.STOP_REASON_CANCELLED_BY_APP);
        return resultFuture;
    }

    @SuppressLint("RestrictedApi")
    private boolean isReady() {
        return true;
    }

    /**
     * {@inheritDoc}
     * <p>
     * A delayed (or long-running Worker) may want to know when the {@link ListenableWorker}
     * has been stopped, so that they can perform necessary clean up.  Such a Worker can implement
     * this method and do work there.
     */
    @Override
    public void onStopped() {
        super.onStopped();
        Log.d("AnalyticsSendingWorker stopped");
        Log.dToSd("analytics.txt", "AnalyticsSendingWorker onStopped");
    }
}
