/*
 * Runs legacy Bluetooth LE scans on the default adapter and forwards each scan result through an
 * inner callback to the listener passed to startLeScan. The LeScanner is the object registered
 * with the adapter, and it exists only on API 18 and up. The inner callback is attached to it only
 * while a scan is active, and is cleared on stop or failure. The scanning flag mirrors whether the
 * adapter accepted the last start request.
 */
package app.beacon;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;

import app.sdk.bluetooth.LeScanner;
import app.sdk.core.Logger;
import app.sdk.core.scanner.BeaconScanListener;

import cloud.priravo.sdk.internal.interfaces.BluetoothPlatform;

import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

public class BluetoothPlatformImpl implements BluetoothPlatform {

    private final BluetoothAdapter bluetoothAdapter;
    private final ScanCallbackImpl scanCallback = new ScanCallbackImpl();
    private final LeScanner leScanner;
    private final PlatformState platformState;
    private BeaconScanListener listener;
    private boolean scanning = false;

    public BluetoothPlatformImpl(final Context context, final PlatformState platformState) {
        this.platformState = platformState;
        // The default adapter is null on devices without Bluetooth. The support check below tests
        // for that before any adapter call.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.leScanner = new LeScanner(context, platformState);
        } else {
            this.leScanner = null;
        }
    }

    @Override
    @RequiresPermission(Manifest.permission.BLUETOOTH)
    public boolean isBluetoothLowEnergyDeviceTurnedOn() {
        return isBluetoothLowEnergySupported() && bluetoothAdapter.isEnabled();
    }

    @Override
    public boolean isBluetoothLowEnergySupported() {
        // A null adapter or a missing LeScanner (below API 18) makes both start and stop do
        // nothing.
        return bluetoothAdapter != null && leScanner != null && platformState.isBluetoothLowEnergyAvailable();
    }

    @Override
    public boolean isLeScanRunning() {
        return scanning;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    @RequiresPermission(allOf = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN})
    public void startLeScan(final BeaconScanListener listener) {
        // When any of these preconditions fails, the start is skipped silently and the previous
        // listener and scanning flag stay as they were.
        if (isBluetoothLowEnergySupported() && leScanner != null && listener != null && bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON && platformState.canScan()) {
            try {
                // The listener is stored before the adapter starts, so results delivered right
                // away already have a target.
                this.listener = listener;
                final boolean started = bluetoothAdapter.startLeScan(leScanner);
                // The callback is attached only when the adapter reports success, so a refused
                // start leaves no forwarding in place.
                leScanner.setCallback(started ? scanCallback : null);
                this.scanning = started;
            } catch (final Exception e) {
                Logger.instance.logError("System bug throwing error.", e);
                this.scanning = false;
                leScanner.setCallback(null);
            }
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @RequiresPermission(Manifest.permission.BLUETOOTH_ADMIN)
    public void stopLeScan() {
        if (isBluetoothLowEnergySupported() && leScanner != null) {
            try {
                bluetoothAdapter.stopLeScan(leScanner);
            } catch (final Exception e) {
                Logger.instance.logError("System bug throwing a NullPointerException internally.", e);
            } finally {
                // Running in finally resets the state even when the adapter call throws, so
                // isLeScanRunning reports false after any stop attempt.
                this.scanning = false;
                leScanner.setCallback(null);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public class ScanCallbackImpl implements BluetoothAdapter.LeScanCallback {

        private ScanCallbackImpl() {
        }

        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
            // The raw scan record is passed through unparsed to the listener stored by the latest
            // startLeScan call.
            listener.onLeScan(device, rssi, scanRecord);
        }
    }

}
