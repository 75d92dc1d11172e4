/*
 * Creates its own interactor with itself as the callback, forwards check and disconnect to it, and
 * turns a Bluetooth-off report into the view's request to enable Bluetooth.
 */
package connect.bluetooth;

import android.content.Context;

import connect.bluetooth.BluetoothContract.BluetoothActions;
import connect.bluetooth.BluetoothContract.BluetoothActions.BluetoothCallback;
import connect.bluetooth.BluetoothContract.BluetoothIntentView;

public class BluetoothPresenter implements BluetoothActions, BluetoothCallback {
  private BluetoothIntentView view;

  private BluetoothInteractor interactor;

  public BluetoothPresenter(Context context, BluetoothIntentView view) {
    this.view = view;
    // The interactor only stores this reference, so its later disabled report reaches
    // onBluetoothDisabled below.
    this.interactor = new BluetoothInteractorImpl(context, this);
  }

  @Override
  public void onBluetoothDisabled() {
    view.startBluetoothIntent();
  }

  @Override
  public void checkBluetooth() {
    interactor.checkBluetooth();
  }

  @Override
  public void disconnect() {
    interactor.disconnect();
  }
}
