/*
 * Decides whether to stop or start the beacon service when Bluetooth turns off or on. init takes a
 * snapshot of three flags: the auto-managing preference, whether the service is available, and the
 * config switch for start and stop on Bluetooth actions. The callbacks read only that snapshot, so
 * init must run before them and again to pick up any change. Both actions need auto-managing off
 * and the switch on; stopping also needs the service on, and starting needs it off.
 */
package bluetooth.receiver;

import android.content.Context;

import app.config2.ConfigManager;
import app.config2.ConfigRegistry;
import app.service.BeaconHelper;
import app.service.ServiceBase;

import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;
import me.ixnobex.sdk.util.Log;

public class GlobalBluetoothReceiver implements BluetoothActionListener {

    private boolean sdkTurnedOn;
    private boolean autoManagingEnabled;
    private ConfigManager bluetoothService;
    private boolean managedEnabled;


    private boolean canStartService() {
        Log.d("GlobalBluetoothReceiver onBluetoothDisabled canStartService " + autoManagingEnabled +
                " " + sdkTurnedOn + " " + managedEnabled);
        // Example: auto-managing false, service off and switch true gives a start; if
        // auto-managing is true, neither action runs.
        return !autoManagingEnabled && !sdkTurnedOn && managedEnabled;
    }

    private boolean canStopService() {
        Log.d("GlobalBluetoothReceiver onBluetoothDisabled canStopService " + autoManagingEnabled +
                " " + sdkTurnedOn + " " + managedEnabled);
        // This differs from canStartService only in needing sdkTurnedOn to be true.
        return !autoManagingEnabled && sdkTurnedOn && managedEnabled;
    }

    @Override
    public void init(Context context) {
        Log.d("GlobalBluetoothReceiver BluetoothActionImpl initiated");
        autoManagingEnabled = Pref.getPreferences(context).getBoolean(PrefType.BLUETOOTH_AUTO_MANAGING);
        // This copies the static flag at init time. After stopService it stays true until init
        // runs again, so a later onEnabled will not start the service.
        sdkTurnedOn = ServiceBase.serviceAvailable;
        // Built only on the first init; later calls keep the existing instance.
        if (bluetoothService == null) {
            bluetoothService = new ConfigManager(context, new app.config3.RemoteConfiguration(context));
        }
        managedEnabled = ConfigRegistry.getBasicConfig().getOtherSettings().startStopOnBluetoothAction;
    }

    @Override
    public void onDisabled(Context context) {
        Log.d("GlobalBluetoothReceiver onBluetoothDisabled canStopService " + canStopService());
        if (canStopService()) {
            BeaconHelper.stopService(context);
        }
    }

    @Override
    public void onEnabled(Context context) {
        Log.d("GlobalBluetoothReceiver onBluetoothEnabled canStartService " + canStartService());
        if (canStartService()) {
            BeaconHelper.startDefaultAppBluetooth(context);
        }
    }
}
