/*
 * Keeps the scanned beacons whose UUID is either recognised by the helper or accepted by the AES
 * check, in input order, and drops all others.
 */
package me.ixnobex.sdk.bluetooth.scanner.filters.notione;

import java.util.ArrayList;
import java.util.List;

import me.ixnobex.sdk.bluetooth.scanner.filters.BeaconFilterHelper;
import me.ixnobex.sdk.bluetooth.scanner.filters.IBeaconFilter;
import me.ixnobex.sdk.data.model.IBeacon;
import me.ixnobex.sdk.util.encryption.AESEncryption;

/**
 * Class for manage NotiOne beacon filters
 *
 * @hide
 */

public class NotiOneBeaconFilter implements IBeaconFilter {

    private BeaconFilterHelper helper;
    private AESEncryption aesEncryption = new AESEncryption();

    public NotiOneBeaconFilter(BeaconFilterHelper helper) {
        this.helper = helper;
    }

    @Override
    public List<IBeacon> getFilteredV1Beacons(List<IBeacon> beacons) {
        List<IBeacon> filteredBeacons = new ArrayList<>();
        for(IBeacon beacon : beacons) {
            // The helper check runs first. Because || short-circuits, the AES check is tried only
            // when the helper returns false.
            if(helper.isNotioneBeacon(beacon.getUUID()) || aesEncryption.ifBeacon(beacon.getUUID())) {
                filteredBeacons.add(beacon);
            }
        }

        return filteredBeacons;
    }
}
