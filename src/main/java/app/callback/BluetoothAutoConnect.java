/*
 * Contract for connecting, disconnecting and forgetting a Bluetooth device given a Context, where
 * the device argument may be null, plus shared mode and key string constants.
 */
package app.callback;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import app.action2.AppIntents;
import app.device.AppEnvironment;
import androidx.annotation.Nullable;

public interface BluetoothAutoConnect {
    String AUTO_MODE = "BT_AUTO";
    String SIMULATOR_MODE = "simulator";
    /**
     * Not a compile-time constant: it is built once, when the interface is first initialized, by
     * appending the package name AppIntents returns for AppEnvironment's context.
     */
    String STOP_CLOSING_APP_KEY = "stop_closing_app" + AppIntents.INSTANCE.appPackageName(AppEnvironment.getContext());

    void connect(Context context, @Nullable BluetoothDevice device);

    void forget(Context context, @Nullable final BluetoothDevice device);

    void disconnect(
            Context context,
            @Nullable BluetoothDevice device);
}
