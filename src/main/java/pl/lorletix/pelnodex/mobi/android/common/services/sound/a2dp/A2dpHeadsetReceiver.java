/*
 * Listens for Bluetooth A2DP connection-state broadcasts and hands device connects and disconnects
 * to a BluetoothAutoPlayer, logging every broadcast it receives.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.sound.a2dp;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.log2.CompositeLogger;
import app.crashlog.feature.ConsoleFileTagLogger;
import x.c.e.g0.c.bluetooth.BluetoothAutoPlayer;

/**
 * Broadcast receiver służący do rejestracji zmiany stanu podłączenia urządzeń A2DP.
 */
public class A2dpHeadsetReceiver extends BroadcastReceiver {

    private CompositeLogger logger;
    private BluetoothAutoPlayer a2dpManager;

    public A2dpHeadsetReceiver() {
        logger = new ConsoleFileTagLogger("A2dpHeadsetReceiver", "pelnodex-log.txt");
        a2dpManager = new BluetoothAutoPlayer();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // The state extra defaults to -1 when it is absent, so the log shows -1 for broadcasts
        // that carry no state.
        logger.write("onReceive() - action: " + action + ", extra: " + intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1));

        // Any action other than the A2DP connection change is logged and otherwise ignored.
        switch (action) {
            case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED:
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Only the final states are acted on: STATE_CONNECTED and STATE_DISCONNECTED reach
                // the player, while intermediate states such as connecting or disconnecting fall
                // through with nothing done.
                if (intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1) == BluetoothProfile.STATE_CONNECTED) {
                    a2dpManager.onDeviceConnected(context, bluetoothDevice);
                } else if (intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1) == BluetoothProfile.STATE_DISCONNECTED) {
                    a2dpManager.onDeviceDisconnected(context, bluetoothDevice);
                }
                break;
        }
    }
}
