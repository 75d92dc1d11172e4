/*
 * Checks the default Bluetooth adapter and starts the OBD service when Bluetooth is on, or reports
 * through the callback when it is off; disconnect stops the service.
 */
package connect.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import app.connect.simulator.ObdServiceController;
import connect.bluetooth.BluetoothContract.BluetoothActions.BluetoothCallback;

public class BluetoothInteractorImpl implements BluetoothInteractor {

  private Context context;
  private BluetoothCallback callback;

  public BluetoothInteractorImpl(Context context,
                                 BluetoothCallback callback) {
    this.context = context;
    this.callback = callback;
  }

  @Override
  public void checkBluetooth() {
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    // A null adapter means the device has no Bluetooth; in that case nothing happens and the
    // callback is not called.
    if (adapter != null) {
      if (adapter.isEnabled()) {
        ObdServiceController.startObd(context);
      } else {
        callback.onBluetoothDisabled();
      }
    }
  }

  @Override
  public void disconnect() {
    ObdServiceController.stopObd(context);
  }
}
