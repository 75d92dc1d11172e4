/*
 * Gives a NotiBeaconParser the parser identifier "altbeacon" with the same beacon layout as its
 * parent, and hands scan data unchanged to the parent's fromScanData.
 */
package app.beacon.parser;

import android.bluetooth.BluetoothDevice;

import org.altbeacon.beacon.Beacon;

public class IxnoBexBeaconParser extends NotiBeaconParser {
    public static final String TAG = "IxnobexBeaconParser";

    public IxnoBexBeaconParser() {
        super();
        setBeaconLayout("m:2-3=6E54,i:4-19,i:9-10,i:11-12,p:24-24,d:25-25");
        mIdentifier = "altbeacon";
    }

    @Override
    public Beacon fromScanData(byte[] scanData, int rssi, BluetoothDevice device, long timestampMs) {
        return super.fromScanData(scanData, rssi, device, timestampMs);
    }

}
