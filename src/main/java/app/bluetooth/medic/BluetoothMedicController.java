/*
 * Watches for BLE scan and advertising failures reported by local broadcast and asks the restart
 * scheduler to cycle Bluetooth. The constructor registers the receiver and starts the AltBeacon
 * BluetoothMedic periodic tests only when the API level is at least 21, the auto-managing
 * preference is on, and the manufacturer string is not the one excluded; otherwise medicReceiver
 * is never registered.
 */
package app.bluetooth.medic;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.ScanCallback;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import bluetooth.restart.RestartScheduler;

import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;
import me.ixnobex.sdk.util.Log;

import org.altbeacon.bluetooth.BluetoothMedic;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BluetoothMedicController {

    private LocalBroadcastManager localBroadcastManager;
    private RestartScheduler restartController;

    public BluetoothMedicController(Context context, RestartScheduler restart) {
        boolean isAboveLollipop = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        boolean fileConfigState = false;
        boolean isXiaomi = Build.MANUFACTURER.equalsIgnoreCase("xiaomi");

        fileConfigState = Pref.getPreferences(context).getBoolean(PrefType.BLUETOOTH_AUTO_MANAGING);

        restartController = restart;

        // All three conditions must hold; with any one false, only the restart scheduler is
        // stored.
        if (isAboveLollipop && fileConfigState && !isXiaomi) {

            localBroadcastManager = LocalBroadcastManager.getInstance(context);
            if (localBroadcastManager != null) {
                // The same receiver is registered once per action, so each broadcast name reaches
                // it separately.
                localBroadcastManager.registerReceiver(medicReceiver, new IntentFilter("onScanFailed"));
                localBroadcastManager.registerReceiver(medicReceiver, new IntentFilter("onStartFailure"));

                Log.d("BleutoothMedicController Medic monitoring for transmission and scan failure notifications with receiver: ");
            }
            BluetoothMedic.getInstance().enablePeriodicTests(context, 1);

        }
    }

    public BroadcastReceiver medicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action != null) {
                Log.dToSd("BluetoothMedic.txt", "bluetoothMedicReceiver");
                if (action.equalsIgnoreCase("onScanFailed")) {
                    // A missing errorCode reads as -1, which matches neither failure code, so no
                    // restart is scheduled.
                    if (intent.getIntExtra("errorCode", -1) == ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED) {
                        Log.dToSd("BluetoothMedic.txt", "BleutoothMedicController onScanFailed Detected a SCAN_FAILED_APPLICATION_REGISTRATION_FAILED.  We need to cycle bluetooth to recover");
                        // The restart is scheduled through the scheduler rather than performed
                        // here.
                        getRestartController(BluetoothMedicController.this).scheduleRestart();
                    }
                } else if (action.equalsIgnoreCase("onStartFailure")) {
                    // Advertising restarts only on the internal error code; other advertise
                    // failures are ignored.
                    if (intent.getIntExtra("errorCode", -1) == AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR) {
                        Log.dToSd("BluetoothMedic.txt", "BleutoothMedicController onStartFailed Detected ");
                        getRestartController(BluetoothMedicController.this).scheduleRestart();
                    }
                } else {
                    Log.dToSd("BluetoothMedic.txt", "BleutoothMedicController Unknown event.");
                }
            }
        }
    };

    public static RestartScheduler getRestartController(BluetoothMedicController controller) {
        return controller.restartController;
    }

}
