/*
 * Declares the Bluetooth check and disconnect operations that a presenter delegates to.
 */
package connect.bluetooth;

public interface BluetoothInteractor {
  void checkBluetooth();

  void disconnect();
}
