/*
 * Restarts Bluetooth by chaining the disabler and enabler through one internal listener.
 * restartBluetooth only disables. When the disable is confirmed, the listener calls the enabler
 * and notifies the optional stateListener. When the enable is confirmed, it notifies again and
 * starts discovery. restartIfDue limits restarts to one per minute, and scheduleRestart queues a
 * unique one-time WorkManager job. The constructor may turn the adapter on when the terminal
 * config loads.
 */
package bluetooth.restart.impl;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.checksum.DateUtils2;
import app.config.AppConfig;

import bluetooth.restart.BluetoothRestartController;

import java.util.concurrent.TimeUnit;

import me.ixnobex.sdk.service.synchronize.workers.BluetoothRestartWorker;
import me.ixnobex.sdk.util.BluetoothUtil;
import me.ixnobex.sdk.util.Log;

public class   BluetoothRestarter implements  BluetoothRestartController{


    private Context context;
    /**
     * Set by restartWithListener and never cleared, so it also receives callbacks from later
     * restarts.
     */
    public BluetoothStateListener stateListener;
    private BluetoothAdapter adapter;
    private BluetoothDisabler disabler;
    private BluetoothEnabler enabler;
    private boolean initialized;

    /**
     * This starts at 0, so the first restartIfDue always passes, because the current time minus 0
     * is far more than a minute.
     */
    private long lastRestartTime;
    private long minRestartInterval = TimeUnit.MINUTES.toMillis(1);

    private BluetoothStateListener bluetoothStateListener = new BluetoothStateListener() {
        @Override
        public void onDisabled() {
            Log.d("BluetoothRestartController bluetoothStateListener - onBluetoothDisabled -> enabling");

            // The enable step starts before the external listener hears about the disable.
            enabler.enable();
            if (stateListener != null) {
                stateListener.onDisabled();
            }
        }

        @Override
        public void onEnabled() {
            Log.d("BluetoothRestartController bluetoothStateListener - onBluetoothEnabled ");
            if (stateListener != null) {
                stateListener.onEnabled();
            }

            // Discovery is started on every confirmed enable, after the external listener is told.
            adapter.startDiscovery();
        }
    };

    public BluetoothRestarter(Context context) {
        this.context = context;
        adapter = BluetoothUtil.getBluetoothAdapter(context);
        // Both helpers share the internal listener, which is how a confirmed disable triggers the
        // enable.
        disabler = new BluetoothDisabler(adapter, bluetoothStateListener);
        enabler = new BluetoothEnabler(adapter, bluetoothStateListener);

        if (AppConfig.loadTerminalConfig(context)) {

            if (!BluetoothUtil.isBluetoothEnabled(context)) {
                // This enables once, with no confirmation check and no retry.
                adapter.enable();
            }
        }
    }

    @Override
    public void uninit() {
        Log.d("BluetoothRestartController uninit()");

        initialized = false;
        // Cancelling both checks stops any retry loop, so a restart in progress halts in whatever
        // state it had reached.
        disabler.cancelCheck();
        enabler.cancelCheck();


    }

    @Override
    public void restartIfDue() {
        // Example: a call 30 s after the last one gives 30000, not more than 60000, so nothing
        // happens. The timestamp is updated before restartBluetooth, so the one-minute window
        // applies even when canRestartBluetooth refuses.
        if (System.currentTimeMillis() - lastRestartTime > minRestartInterval) {
            lastRestartTime = System.currentTimeMillis();
            restartBluetooth();

        }
    }

    @Override
    public void scheduleRestart() {
        if (!BluetoothUtil.canRestartBluetooth(context)) {
            return;
        }
        int currentHour = DateUtils2.getCurrentHour();

        // Example: at current hour 22 the delay is 3 hours; at hour 0 it is 25. The delay counts
        // from now, not from the top of the hour.
        long delayed = 25 - currentHour;
        long toMillis = TimeUnit.HOURS.toMillis(delayed);

        OneTimeWorkRequest build = new OneTimeWorkRequest.Builder(BluetoothRestartWorker.class)
                .setInitialDelay(toMillis, TimeUnit.MILLISECONDS)
                .build();

        Log.dToSd("BluetoothRestartWorker.txt", "scheduleBluetoothRestart current hour " + currentHour + " delayed " + delayed + " hour");
        // With KEEP, a pending job of the same name makes this request a no-op, so repeated calls
        // do not push the run later.
        WorkManager.getInstance(context).enqueueUniqueWork("bluetoothRestartWork", ExistingWorkPolicy.KEEP, build);

    }

    @Override
    public long getLastRestartTime() {
        return lastRestartTime;
    }

    @Override
    public void init() {
        // Repeated init calls do nothing until uninit clears the flag.
        if (!initialized) {
            initialized = true;
            Log.d("BluetoothRestartController init()");
        }
    }

    @Override
    public void restartBluetooth() {

        if (!BluetoothUtil.canRestartBluetooth(context)) {
            return;
        }
        // This only disables; the enable follows from the disabler's callback to the internal
        // listener.
        disabler.disable();
    }

    public void restartWithListener(BluetoothStateListener listener) {
        if (!BluetoothUtil.canRestartBluetooth(context)) {
            return;
        }
        // The listener is stored only after the permission check passes.
        stateListener = listener;
        restartBluetooth();
    }

    @Override
    public void onLowMemory() {

    }
}
