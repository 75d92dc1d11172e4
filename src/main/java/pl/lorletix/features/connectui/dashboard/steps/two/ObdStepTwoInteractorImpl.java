/*
 * Reports the Bluetooth on/off state to a step presenter listener, either once on demand or
 * continuously through a broadcast receiver. startBluetoothMonitoring registers the receiver on
 * the given context and stopBluetoothMonitoring removes it. Between those two calls, each change
 * to on or off becomes a call to onNextStepChosen.
 */
package pl.lorletix.features.connectui.dashboard.steps.two;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import connect.steps.StepContract;
import obd.connect.steptwo.ObdStepTwoInteractor;
import app.device.BluetoothUtils;
import app.log2.AppLogger;

public class ObdStepTwoInteractorImpl implements ObdStepTwoInteractor {

    private StepContract.StepPresenter.StepPresenterListener callback;
    private Context appContext;

    public ObdStepTwoInteractorImpl(final Context context, final StepContract.StepPresenter.StepPresenterListener listener) {
        appContext = context;
        callback = listener;
    }

    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Only final states are forwarded: STATE_ON gives true and STATE_OFF gives false,
            // while transitional states such as turning on produce no call. A missing extra
            // defaults to STATE_OFF and therefore reports false.
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF) == BluetoothAdapter.STATE_ON) {
                    callback.onNextStepChosen(true);
                } else if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF) == BluetoothAdapter.STATE_OFF) {
                    callback.onNextStepChosen(false);
                }
            }
        }
    };

    @Override
    public void stopBluetoothMonitoring(){
        // Unregistering a receiver that was never registered throws IllegalArgumentException;
        // catching it allows stop to be called without a prior start.
        try {
            appContext.unregisterReceiver(bluetoothStateReceiver);
        } catch (IllegalArgumentException e) {
            AppLogger.logDebug("unregister not registered bluetooth receiver on ObdStepTwoInteractorImpl");
        }
    }

    @Override
    public void startBluetoothMonitoring(){
        final IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        appContext.registerReceiver(bluetoothStateReceiver, filter);

    }

    /**
     * Leaves the adapter unchanged and reports its current state through the same callback: true
     * when BluetoothUtils says Bluetooth is enabled, false otherwise.
     */
    @Override
    public void enableBluetooth() {
        if (BluetoothUtils.isBluetoothEnabled()) {
            callback.onNextStepChosen(true);
        } else {
            callback.onNextStepChosen(false);
        }
    }
}
