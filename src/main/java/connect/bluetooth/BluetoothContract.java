/*
 * Bluetooth contracts: presenter actions, a callback for when Bluetooth is off, and a view that
 * asks the user to enable it.
 */
package connect.bluetooth;

public interface BluetoothContract {

  interface BluetoothActions {

    void checkBluetooth();

    void disconnect();

    interface BluetoothCallback {
      void onBluetoothDisabled();
    }
  }

  interface BluetoothIntentView {
    void startBluetoothIntent();
  }


}
