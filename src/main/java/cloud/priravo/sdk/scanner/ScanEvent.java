package cloud.priravo.sdk.scanner;

import cloud.priravo.sdk.model.BeaconId;

/**
 * One beacon sighting as the scanner reports it: which beacon, when, entry or exit, the sender's
 * address, signal strength and transmit power, the geohash of where the device was, and a message.
 */
public class ScanEvent {

    private final BeaconId beaconId;
    private final long eventTime;
    private final boolean entry;
    private final String hardwareAddress;
    private final int rssi;
    private final int txPower;
    private final String geohash;
    private final String message;

    public ScanEvent(BeaconId beaconId, long eventTime, boolean entry, String hardwareAddress, int rssi, int txPower, String geohash, String message) {
        this.beaconId = beaconId;
        this.eventTime = eventTime;
        this.entry = entry;
        this.hardwareAddress = hardwareAddress;
        this.rssi = rssi;
        this.txPower = txPower;
        this.geohash = geohash;
        this.message = message;
    }
}
