/*
 * Turns the Bluetooth adapter on, then checks it after five seconds on the main looper. If the
 * adapter is still off, it enables again, repeating until the adapter reports on. Then it calls
 * listener.onEnabled. cancelCheck removes the pending check and ends the loop.
 */
package bluetooth.restart.impl;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import me.ixnobex.sdk.util.Log;

public class BluetoothEnabler {

    private BluetoothAdapter adapter;
    private Handler handler;
    public BluetoothStateListener listener;
    /**
     * This is the wait between each enable call and the check that follows it.
     */
    private long timeoutMillis = TimeUnit.SECONDS.toMillis(5);

    private Runnable enableCheck = new Runnable() {
        @Override
        public void run() {

            if (adapter.isEnabled()) {
                listener.onEnabled();
            } else {
                Log.d("BluetoothRestartController  EnableBluetoothController - still disabled - enabling");
                // This re-posts the check through enable, so the loop continues until the adapter
                // is on or cancelCheck runs.
                enable();
            }

        }
    };

    public BluetoothEnabler(BluetoothAdapter adapter, BluetoothStateListener listener) {
        this.adapter = adapter;
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());
    }


    public void enable() {
        try {
            Log.d("BluetoothRestartController  EnableBluetoothController - enable()");
            adapter.enable();
            handler.postDelayed(enableCheck, timeoutMillis);
        } catch (SecurityException s) {
            Log.e(s);
        }
    }

    public void cancelCheck() {
        handler.removeCallbacks(enableCheck);
    }
}
