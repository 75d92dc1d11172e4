package bluetooth.autorun;

import android.content.Context;

import app.sensors.connectivity.listener.ContextAwareListener;
import bluetooth.receiver.BluetoothActionListener;
import bluetooth.receiver.GlobalBluetoothReceiver;

/**
 * Hands the adapter changes that GlobalActionReceiver gets to the SDK's Bluetooth listener:
 * onAttach is the adapter turned off, onDetach the adapter turned on. The listener's settings are
 * read again on each change.
 */
public class BluetoothEventHandler implements ContextAwareListener {

    private final BluetoothActionListener listener = new GlobalBluetoothReceiver();

    @Override
    public void onAttach(Context context) {
        listener.init(context);
        listener.onDisabled(context);
    }

    @Override
    public void onDetach(Context context) {
        listener.init(context);
        listener.onEnabled(context);
    }
}
