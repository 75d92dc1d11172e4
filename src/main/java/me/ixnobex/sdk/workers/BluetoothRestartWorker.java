/*
 * Restarts Bluetooth as a WorkManager job and finishes when the adapter reports that it is enabled
 * again. startWork hands a BluetoothStateListener to BluetoothRestarter; onDisabled only logs, and
 * onEnabled completes resultFuture with success. The job's result is set only from onEnabled, so
 * the future stays pending until that callback fires or WorkManager stops the worker.
 */
package me.ixnobex.sdk.workers;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import bluetooth.restart.impl.BluetoothRestarter;
import bluetooth.restart.impl.BluetoothStateListener;

import com.google.common.util.concurrent.ListenableFuture;

import me.ixnobex.sdk.util.Log;

public class BluetoothRestartWorker extends ListenableWorker {

    public SettableFuture<Result> resultFuture;
    /**
     * Built once from the application context in the constructor and reused by startWork.
     */
    public BluetoothRestarter bluetoothMonitor;

    public BluetoothRestartWorker(@NonNull Context context,
                                  @NonNull WorkerParameters workerParameters) {

        super(context, workerParameters);
        bluetoothMonitor = new BluetoothRestarter(getApplicationContext());

    }

    @Override
    @SuppressLint("RestrictedApi")
    @NonNull
    public ListenableFuture<Result> startWork() {
        Log.d("BluetoothRestartWorker startWork");
        Log.dToSd("BluetoothRestartWorker.txt", "BluetoothRestartWorker startWork ");
        resultFuture = SettableFuture.create();
        bluetoothMonitor.restartWithListener(new BluetoothStateListener() {
            @Override
            public void onDisabled() {
                // The disabled state is an intermediate step of the restart, so it only logs and
                // leaves the future pending.
                Log.dToSd("BluetoothRestartWorker.txt", "BluetoothRestartWorker onBluetoothDisabled ");
            }

            @Override
            public void onEnabled() {
                Log.dToSd("BluetoothRestartWorker.txt", "BluetoothRestartWorker onBluetoothEnabled ");
                // Success is the only outcome this worker sets.
                resultFuture.set(Result.success());
            }
        });
        return resultFuture;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        Log.dToSd("BluetoothRestartWorker.txt", "BluetoothRestartWorker onStopped");
        Log.d("BluetoothRestartWorker onStopped()");
    }
}
