/*
 * Receives A2DP connection broadcasts, logs each action with its EXTRA_STATE, and passes the
 * device to a BluetoothAutoPlayer when it connects or disconnects. Actions other than the A2DP
 * connection change are only logged.
 */
package pl.lorletix.libraries.sounds.sound.a2dp;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.log2.CompositeLogger;
import app.crashlog.feature.ConsoleFileTagLogger;
import x.c.e.g0.c.bluetooth.BluetoothAutoPlayer;

public class A2dpHeadsetReceiver extends BroadcastReceiver {
    private CompositeLogger log = new ConsoleFileTagLogger("A2dpHeadsetReceiver", "pelnodex-log.txt");
    /**
     * Created along with the receiver and used for every broadcast this instance handles.
     */
    private BluetoothAutoPlayer handler = new BluetoothAutoPlayer();

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        log.write("onReceive() - action: " + action + ", extra: " + intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1));
        switch (action) {
            case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED : {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // A missing EXTRA_STATE reads as -1 and matches neither branch; intermediate
                // states such as connecting or disconnecting are also ignored.
                if (intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1) == BluetoothProfile.STATE_CONNECTED) {
                    handler.onDeviceConnected(context, device);
                } else if (intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1) == BluetoothProfile.STATE_DISCONNECTED) {
                    handler.onDeviceDisconnected(context, device);
                }
            } break;
        }
    }

}
