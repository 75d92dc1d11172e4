package cloud.priravo.sdk.internal.interfaces;

import app.sdk.core.scanner.BeaconScanListener;

/**
 * Bluetooth LE access of the SDK: support and state checks and one scan at a time.
 */
public interface BluetoothPlatform {

    boolean isBluetoothLowEnergyDeviceTurnedOn();

    boolean isBluetoothLowEnergySupported();

    boolean isLeScanRunning();

    void startLeScan(BeaconScanListener listener);

    void stopLeScan();
}
