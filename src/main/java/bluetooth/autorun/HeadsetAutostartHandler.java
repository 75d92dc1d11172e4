package bluetooth.autorun;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.callback.BluetoothAutoConnect;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.sensors.connectivity.ConnectivityEvent;
import app.state2.AppStates;
import pl.lorletix.pelnodex.mobi.android.common.services.common.CommonService;
import pl.lorletix.pelnodex.mobi.android.common.services.common.lifecycle.AutoRunAutoCloseDialogController;

/**
 * Autostart on a car Bluetooth device or headset. A device the user ticked in the device list
 * (BT_AUTO plus its address) starts the app on connect, or, while the app runs, has the dialog
 * controller offer it; its disconnect asks for the auto-close countdown; the headset profile
 * connecting again stops a pending close. The manual headset actions come without a device and
 * always count.
 */
public class HeadsetAutostartHandler implements BluetoothAutoConnect {

    private boolean isChosen(Context context, @Nullable BluetoothDevice device) {
        return device == null || AppPreferencesHolder.getAppPreferences().getPreferences(context)
                .getBoolean(AUTO_MODE + device.getAddress(), false);
    }

    private void sendToDialogController(Context context, ConnectivityEvent event, @Nullable BluetoothDevice device) {
        Intent intent = new Intent(AutoRunAutoCloseDialogController.ACTION_AUTOCLOSE)
                .setPackage(context.getPackageName())
                .putExtra(AutoRunAutoCloseDialogController.EXTRA_AUTOCLOSE_SOURCE, event.getValue());
        if (device != null) {
            intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        }
        context.sendBroadcast(intent);
    }

    @Override
    public void connect(Context context, @Nullable BluetoothDevice device) {
        if (!AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.BLUETOOTH_AUTORUN) || !isChosen(context, device)) {
            return;
        }
        if (AppStates.getAppStateGetter().getAppState()) {
            sendToDialogController(context, ConnectivityEvent.HEADSET_ON, device);
        } else {
            Bundle extras = new Bundle();
            extras.putInt(AutoRunAutoCloseDialogController.EXTRA_AUTORUN_SOURCE, ConnectivityEvent.HEADSET_ON.getValue());
            CommonService.startService(context, extras, "StartFromBluetooth");
        }
    }

    @Override
    public void forget(Context context, @Nullable BluetoothDevice device) {
        context.sendBroadcast(new Intent(STOP_CLOSING_APP_KEY).setPackage(context.getPackageName()));
    }

    @Override
    public void disconnect(Context context, @Nullable BluetoothDevice device) {
        if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.BLUETOOTH_AUTOCLOSE) && isChosen(context, device)) {
            sendToDialogController(context, ConnectivityEvent.HEADSET_OFF, null);
        }
    }
}
