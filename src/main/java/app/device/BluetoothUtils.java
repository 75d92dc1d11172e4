/*
 * Small Bluetooth helpers: one turns a device that may be null into a readable name and address
 * string, the other reports whether Bluetooth is on.
 */
package app.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import androidx.annotation.Nullable;

public class BluetoothUtils {

    public static String describeDevice(@Nullable BluetoothDevice bluetoothDevice) {
        // A null device gives the text null. Any exception while reading the name or address gives
        // the text Exception instead of propagating.
        try {
            return bluetoothDevice != null ? bluetoothDevice.getName() + " | mac: " +
                    bluetoothDevice.getAddress() : "null";
        } catch (Exception e) {
            return "Exception";
        }
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no Bluetooth adapter reports false.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }
}
