/*
 * WorkManager worker that restarts Bluetooth and reports success once it is enabled again.
 * startWork creates a pending future and asks BluetoothRestarter to restart with a listener. Only
 * the enabled callback completes that future.
 */
package me.ixnobex.sdk.service.synchronize.workers;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import bluetooth.restart.impl.BluetoothRestarter;
import bluetooth.restart.impl.BluetoothStateListener;

import androidx.work.impl.utils.futures.SettableFuture;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.ListenableFuture;

import me.ixnobex.sdk.util.Log;

public class BluetoothRestartWorker extends ListenableWorker {
    private SettableFuture<Result> resultFuture;
    /**
     * Field initializers run after the super constructor, so getApplicationContext already returns
     * the context given to the worker.
     */
    private BluetoothRestarter bluetoothHelper = new BluetoothRestarter(getApplicationContext());

    public BluetoothRestartWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @SuppressLint("RestrictedApi")
    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {

        Log.d("BluetoothRestartWorker startWork");
        Log.dToSd("BluetoothRestartWorker.txt", "BluetoothRestartWorker startWork ");
        // The future is created before the restart begins, so a callback that fires right away
        // still has a future to set.
        resultFuture = SettableFuture.create();

        bluetoothHelper.restartWithListener(new BluetoothStateListener() {
            @Override
            public void onEnabled() {
                Log.dToSd("BluetoothRestartWorker.txt", "BluetoothRestartWorker onBluetoothEnabled ");
                resultFuture.set(Result.success());
            }

            @Override
            public void onDisabled() {
                // The disabled callback only logs, so the work keeps running until the enabled
                // callback arrives.
                Log.dToSd("BluetoothRestartWorker.txt", "BluetoothRestartWorker onBluetoothDisabled ");
            }
        });

        // The future is returned unfinished, and WorkManager waits on it until onEnabled sets
        // success or the work is stopped.
        return resultFuture;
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
        Log.dToSd("BluetoothRestartWorker.txt", "BluetoothRestartWorker onStopped");
        Log.d("BluetoothRestartWorker onStopped()");
    }
}
