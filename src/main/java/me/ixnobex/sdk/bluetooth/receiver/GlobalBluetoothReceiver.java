/*
 * Receives Bluetooth broadcasts and moves each one off the main thread onto RxJava's single
 * scheduler, where they are handled one at a time in arrival order. Handling stops if BeaconHelper
 * reports the device unsupported, or if the intent carries the SDK's own extra, which marks it as
 * a copy this receiver already forwarded. Adapter state changes to turning-on or on reset
 * BluetoothOnOffController's disabled-by-app state. When a receiver class is configured in
 * AppConfig, the intent is re-sent to it with the app-control flag and a suffixed action.
 */
package me.ixnobex.sdk.bluetooth.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.service.BeaconHelper;
import app.config.AppConfig;
import app.bluetooth.automanage.BluetoothOnOffController;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import me.ixnobex.sdk.util.Log;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

public class GlobalBluetoothReceiver extends BroadcastReceiver {


    /**
     * Serves two purposes: its presence marks an intent as already forwarded, and its boolean
     * value carries whether the app is controlling Bluetooth.
     */
    private static final String BLUETOOTH_EXTRA_KEY = "IxnobexBlueotooth";
    public GlobalBluetoothReceiver(){
        Log.d("GlobalBluetoothReceiver onCreate");
    }
    private static void handleBluetoothIntent(Context context, Intent intent) throws Exception{
        if(!BeaconHelper.isSupported(context)){
            Log.d("GlobalBluetoothReceiver canot start");
            return;
        }
        // A forwarded copy that comes back here is dropped before any state handling, so it is
        // neither processed twice nor forwarded again in a loop.
        if(intent.hasExtra(BLUETOOTH_EXTRA_KEY)) {
            Log.d("GlobalBluetoothReceiver resendbroadcastExtraName" +
                    " resend broadcast " +
                    " has extra info " + intent.hasExtra(BLUETOOTH_EXTRA_KEY)+
                    " appStartedBluetooth - " + intent.getBooleanExtra(BLUETOOTH_EXTRA_KEY, false));
            Log.d("GlobalBluetoothReceiver canot start beacause broadcast resended");
            return;
        }

        Log.d("GlobalBluetoothReceiver onReceive ");
        String action = intent.getAction();


        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {

                Log.d("GlobalBluetoothReceiver onReceive bluetoothActionListener" + " == null " +
                        "" +
                        action + " bluetooth state " +
                        intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF) +
                        " BluetoothAdapter.STATE_ON " + BluetoothAdapter.STATE_ON +
                        " BluetoothAdapter.STATE_OFF " + BluetoothAdapter.STATE_OFF);
                // The extra defaults to STATE_OFF, so an intent without a state is treated as off,
                // which is only logged. The reset runs on both TURNING_ON and ON.
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF) == BluetoothAdapter.STATE_TURNING_ON){
                    BluetoothOnOffController.resetDisabledByApp();
                }

                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF) == BluetoothAdapter.STATE_ON) {
                    BluetoothOnOffController.resetDisabledByApp();
                    Log.d("GlobalBluetoothReceiver onReceive bluetoothActionListener" +
                            "" + " onBluetoothEnabled");
                }
                else if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF) == BluetoothAdapter.STATE_OFF) {
                    Log.d("GlobalBluetoothReceiver onReceive bluetoothActionListener" +
                            " onBluetoothDisabled ");
                }

        }

        // forward the broadcast to the external receiver with the app's bluetooth control flag
        if(AppConfig.getBluetoothReceiverClass() != null) {
            // Both changes go onto the received intent before it is copied, so the copy carries
            // them. The action becomes, for example,
            // "android.bluetooth.adapter.action.STATE_CHANGED.Ixnobex", which no longer matches
            // the system action.
            intent.putExtra(BLUETOOTH_EXTRA_KEY, BluetoothOnOffController.isAppControllingBluetooth());
            intent.setAction(intent.getAction() + ".Ixnobex");

            // The copy keeps the modified action and extras. Setting the component makes the
            // system broadcast explicit to the configured class, and the same intent is also
            // delivered through the in-process LocalBroadcastManager.
            Intent newIntent = new Intent(intent);
            newIntent.setComponent(new ComponentName(context, AppConfig.getBluetoothReceiverClass()));
            context.sendBroadcast(newIntent);
            LocalBroadcastManager.getInstance(context).sendBroadcast(newIntent);
            Log.d("GlobalBluetoothReceiver resendbroadcastExtraName" +
                    " resend broadcast with Bluetoot info");
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        // onReceive returns at once; every received intent is queued onto the one shared
        // Schedulers.single() thread, so state handling never runs concurrently.
        Single.just(intent)
                .subscribeOn(Schedulers.single())
                .subscribe(received -> handleBluetoothIntent(context, received));
    }
}
