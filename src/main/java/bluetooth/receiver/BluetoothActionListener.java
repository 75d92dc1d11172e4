/*
 * Lets Bluetooth handling prepare its state in init, then react to off and on.
 */
package bluetooth.receiver;

import android.content.Context;

public interface BluetoothActionListener {

    void init(Context context);

    void onDisabled(Context context);

    void onEnabled(Context context);
}
