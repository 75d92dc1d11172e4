/*
 * Finds the device Bluetooth adapter once and keeps it in a static field, then reports whether it
 * is enabled. It also decides from a saved preference, the manufacturer and the API level whether
 * automatic Bluetooth restarts are allowed.
 */
package me.ixnobex.sdk.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;

import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;

public class BluetoothUtil {

    private static BluetoothAdapter bluetoothAdapter;

    /**
     * True only when the auto-managing preference is on, the manufacturer is neither of the two
     * names checked, and the API level is at most P (28); every other combination gives false.
     */
    public static boolean canRestartBluetooth(Context context) {

        boolean result = false;
        boolean reset = Pref.getPreferences(context).getBoolean(PrefType.BLUETOOTH_AUTO_MANAGING);

        boolean isXiaomi = android.os.Build.MANUFACTURER.equalsIgnoreCase("xiaomi");
        boolean isHuawei = android.os.Build.MANUFACTURER.equalsIgnoreCase("huawei");
        boolean nonResettable = android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.P;


        if (reset && !isHuawei && !isXiaomi && nonResettable) {
            result = true;
        }
        return result;
    }

    public static BluetoothAdapter getBluetoothAdapter(Context context) {

        // A null adapter is never cached, so later calls retry the lookup.
        if (bluetoothAdapter != null)
            return bluetoothAdapter;

        // From API 18 the adapter comes from the system BluetoothManager; older versions use the
        // default adapter.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            final BluetoothManager bluetoothManager = getBluetoothManager(context);
            if (bluetoothManager != null) {
                bluetoothAdapter = bluetoothManager.getAdapter();
            }
        } else {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }

        return bluetoothAdapter;

    }

    public static BluetoothManager getBluetoothManager(Context context) {
        return (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }



    public static boolean isBluetoothEnabled(Context context) {

        BluetoothAdapter btAdapter = getBluetoothAdapter(context);

        if (btAdapter == null) {
            return false;
        }

        return btAdapter.isEnabled();
    }
}
