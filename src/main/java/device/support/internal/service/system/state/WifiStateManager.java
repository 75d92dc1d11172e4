/*
 * Tracks whether Wi-Fi is connected and posts a WifiStateEvent each time the ON/OFF value changes.
 * stopScan registers for NETWORK_STATE_CHANGED_ACTION and passes the intent returned by
 * registration straight to handleNetworkIntent. Later broadcasts reach the same method through the
 * single-thread RxJava scheduler. startScan unregisters.
 */
package device.support.internal.service.system.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import me.ixnobex.sdk.service.events.WifiStateEvent;
import me.ixnobex.sdk.service.events.bus.IxnobexChannels;
import me.ixnobex.sdk.util.Log;

import app.scan.ScanListener;
import app.state.PowerState;

import io.reactivex.Single;

public class WifiStateManager implements ScanListener {

    private Context context;

    /**
     * Static and initially null, so the first usable reading always differs and is posted;
     * startScan does not reset it, so an unchanged state is not posted again after re-registering.
     */
    private static PowerState wifiState;

    public WifiStateManager(Context context) {
        this.context = context;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Single.just(intent).subscribeOn(io.reactivex.schedulers.Schedulers.single()).subscribe(ii -> {
                receiveIntent(ii);
            });
        }

        private void receiveIntent(Intent intent) throws Exception {
            Log.d("WifiOnOfManager broadcast received ");
            dispatchIntent(intent);
        }
    };

    private void dispatchIntent(Intent intent) {
        handleNetworkIntent(intent);
    }

    private void handleNetworkIntent(Intent intent) {
        PowerState state;
        // Null arrives when registration returns no sticky intent; an intent without network info
        // is also ignored.
        if (intent == null) return;
        NetworkInfo ni = (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (ni == null) return;
        // Only a connected network counts as ON; every other network state maps to OFF.
        state = ni.isConnected() ? PowerState.ON : PowerState.OFF;
        if (state != wifiState) {
            wifiState = state;
            Log.d("WifiOnOfManager state changed " + wifiState);
            IxnobexChannels.post(new WifiStateEvent(wifiState));
        }
    }


    @Override
    public void startScan() {
        try {
            Log.d("WifiOnOfManager uninit ");
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            Log.e(e);
        }

    }

    @Override
    public void stopScan() {
        Log.d("WifiOnOfManager init ");
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Returns the sticky broadcast if there is one, so the current connection state is known
        // without waiting for a change.
        Intent intent = context.registerReceiver(receiver, filter);
        handleNetworkIntent(intent);
    }
}
