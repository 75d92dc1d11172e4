/*
 * Reports whether the Bluetooth adapter is on or off as BluetoothStateEvent posts, and records
 * each on or off transition in the report repository. stopScan posts the adapter's current enabled
 * state and then registers for ACTION_STATE_CHANGED; startScan unregisters. Both do nothing when
 * the adapter is null. Broadcasts are handled on RxJava's single-thread scheduler, and only
 * STATE_ON and STATE_OFF are acted on.
 */
package device.support.internal.service.system.state;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import me.ixnobex.sdk.data.repositories.ReportRepository;
import me.ixnobex.sdk.service.events.BluetoothStateEvent;
import me.ixnobex.sdk.service.events.bus.IxnobexChannels;
import me.ixnobex.sdk.util.Log;

import app.events.SingleEvent;
import app.scan.ScanListener;

import io.reactivex.Single;

import kotlin.Lazy;

public class BluetoothStateManager implements ScanListener {

    /**
     * Koin lazy injection; the repository is resolved on the first getValue call, which happens
     * only when an on or off transition is handled.
     */
    private Lazy<ReportRepository> reportRepositoryProvider = org.koin.java.KoinJavaComponent.inject(ReportRepository.class);

    private BluetoothAdapter bluetoothAdapter;

    private Context context;


    public BluetoothStateManager(BluetoothAdapter bluetoothAdapter, Context context) {
        this.context = context;
        this.bluetoothAdapter = bluetoothAdapter;

    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles each broadcast on the shared single-thread scheduler rather than on the
            // receiver's thread.
            Single.just(intent).subscribeOn(io.reactivex.schedulers.Schedulers.single()).subscribe(ii -> {
                handleAdapterIntent(ii);
            });
        }

        private void handleAdapterIntent(Intent intent) throws Exception {
            if (!intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                return;
            }

            // Defaults to BluetoothAdapter.ERROR when the extra is missing; that value matches no
            // case below and is ignored, as are the turning-on and turning-off states.
            int state = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            Log.d("BluetoothStateManager  BroadcastReceiver state: " + state);
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                    try {
                        // Posts the adapter's live enabled value, not the broadcast state; if
                        // isEnabled throws SecurityException, the fallback posts false and the
                        // repository insert is skipped.
                        IxnobexChannels.post(new BluetoothStateEvent(bluetoothAdapter.isEnabled()));
                        // Records a SingleEvent built from SingleEvent.getBluetoothOffTime() and
                        // the current wall-clock time in milliseconds.
                        reportRepositoryProvider.getValue().insertSingleEvent(new SingleEvent(SingleEvent.getBluetoothOffTime(), System.currentTimeMillis()));
                    } catch (SecurityException e) {
                        IxnobexChannels.post(new BluetoothStateEvent(false));
                        Log.e(e);
                    }
                    break;
                case BluetoothAdapter.STATE_ON:
                    try {
                        IxnobexChannels.post(new BluetoothStateEvent(bluetoothAdapter.isEnabled()));
                        reportRepositoryProvider.getValue().insertSingleEvent(new SingleEvent(SingleEvent.getBluetoothOnTime(), System.currentTimeMillis()));
                    } catch (SecurityException e) {
                        // The fallback mirrors the broadcast state, as false does for STATE_OFF
                        // above.
                        IxnobexChannels.post(new BluetoothStateEvent(true));
                        Log.e(e);
                    }
                    break;
            }

        }
    };




    @Override
    public void startScan() {
        if (bluetoothAdapter != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                Log.e(e);
            }
        }

    }

    @Override
    public void stopScan() {
        if (bluetoothAdapter != null) {
            try {
                // Posted before registering, so subscribers get the current state even if no
                // transition follows.
                IxnobexChannels.post(new BluetoothStateEvent(bluetoothAdapter.isEnabled()));
            } catch (SecurityException e) {
                IxnobexChannels.post(new BluetoothStateEvent(false));
                Log.e(e);
            }
            context.registerReceiver(receiver, new IntentFilter(
                    BluetoothAdapter.ACTION_STATE_CHANGED));
        }
    }
}
