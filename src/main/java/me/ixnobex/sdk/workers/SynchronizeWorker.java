/*
 * Runs one Synchronizer pass as a WorkManager job. The constructor gives the Synchronizer its own
 * NetworkClient. startWork starts the pass with a listener that completes resultFuture with
 * success and calls stop(). onStopped cancels the Synchronizer, both when WorkManager cuts the job
 * short and after a normal finish.
 */
package me.ixnobex.sdk.workers;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import me.ixnobex.sdk.util.Log;

import network.NetworkClient;

import sync.Synchronizer;

public class SynchronizeWorker extends ListenableWorker {

    public SettableFuture<Result> resultFuture;
    public Synchronizer synchronizer;
    public NetworkClient sender;

    public SynchronizeWorker(@NonNull Context context,
                             @NonNull WorkerParameters workerParameters) {

        super(context, workerParameters);
        sender = new NetworkClient();
        synchronizer = new Synchronizer(context, sender);
    }

    @Override
    @SuppressLint("RestrictedApi")
    @NonNull
    public ListenableFuture<Result> startWork() {
        Log.d("SynchronizeWorker startWork");
        resultFuture = SettableFuture.create();
        synchronizer.start(new Synchronizer.OnFinishedListener() {

            @Override
            public void onFinished() {
                // The listener carries no outcome, so every finished pass maps to success.
                resultFuture.set(Result.success());
                stop();
            }
        });
        return resultFuture;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        Log.d("SynchronizeWorker onStopped()");
        // stop() in onFinished leads here as well, so cancel() also runs on a pass that has
        // already finished and has to handle that case.
        synchronizer.cancel();
    }
}
