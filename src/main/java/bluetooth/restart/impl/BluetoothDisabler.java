/*
 * Turns the Bluetooth adapter off, then checks it after five seconds on the main looper. If the
 * adapter is still on, it disables again and posts another check, repeating until the adapter
 * reports off. Only then does it call listener.onDisabled. cancelCheck removes the pending check
 * and ends the loop.
 */
package bluetooth.restart.impl;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import me.ixnobex.sdk.util.Log;

public class BluetoothDisabler {

    private BluetoothAdapter adapter;
    private Handler handler;
    public BluetoothStateListener listener;
    /**
     * This is the wait between each disable call and the check that follows it.
     */
    private long timeoutMillis = TimeUnit.SECONDS.toMillis(5);

    private Runnable disableCheck = new Runnable() {
        @Override
        public void run() {

            if (adapter.isEnabled()) {
                Log.d("BluetoothRestartController  DisableBluetoothController - checkDisableBluetoothTask - still enabled");
                // disable posts the next check, which keeps the loop going until the adapter is
                // off or cancelCheck runs.
                disable();
            } else {
                listener.onDisabled();
            }
        }
    };


    public BluetoothDisabler(BluetoothAdapter adapter, BluetoothStateListener listener) {
        this.adapter = adapter;
        this.listener = listener;
        // Checks always run on the main thread, whichever thread called disable.
        handler = new Handler(Looper.getMainLooper());
    }

    public void disable() {
        Log.d("BluetoothRestartController  DisableBluetoothController - disable()");
        adapter.disable();
        handler.postDelayed(disableCheck, timeoutMillis);
    }

    public void cancelCheck() {
        // removeCallbacks drops every pending post of this Runnable, including extra posts from
        // repeated disable calls.
        handler.removeCallbacks(disableCheck);

    }

}
