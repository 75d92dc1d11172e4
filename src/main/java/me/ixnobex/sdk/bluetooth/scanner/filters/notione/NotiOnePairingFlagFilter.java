/*
 * Selects beacons that advertise one of two pairing UUIDs with RSSI above -80 and tags them with a
 * device type code. The V1 pass uses the first UUID and stamps type 1 on every match that is close
 * enough. The V2, V3 and V5 passes share the second UUID and differ in the device type they
 * require, so what they return depends on a type already set on the beacon. Each pass changes the
 * beacons it returns and logs beacons that carry its UUID.
 */
package me.ixnobex.sdk.bluetooth.scanner.filters.notione;

import java.util.ArrayList;
import java.util.List;

import me.ixnobex.sdk.bluetooth.scanner.filters.IBeaconV5Filter;
import me.ixnobex.sdk.data.model.IBeacon;
import me.ixnobex.sdk.util.Log;

/**
 * Class for processing NotiOne pairing beacon
 *
 * @hide
 */
public class NotiOnePairingFlagFilter implements IBeaconV5Filter {

    private static final String PAIRING_FLAG = "6e6f7469-4f6e-655f-7061-697200000000";
    private static final String PAIRING_V2_FLAG = "6e6f7469-4f6e-655f-6275-740000000000";

    /**
     * The test is strictly greater: -79 passes and -80 does not.
     */
    private static final int MIN_RSSI_TO_INVOKE_PAIR_EVENT = -80;

    @Override
    public List<IBeacon> getFilteredV1Beacons(List<IBeacon> allListBeacon) {
        List<IBeacon> pairingBeacons = new ArrayList<>();
        for (IBeacon beacon : allListBeacon) {

            if (beacon.getUUID().equalsIgnoreCase(PAIRING_FLAG) && beacon.getRSSI() > MIN_RSSI_TO_INVOKE_PAIR_EVENT) {
                beacon.setDeviceType(1);
                pairingBeacons.add(beacon);
            }

            // This log is separate from the RSSI test, so weak pairing beacons are logged but not
            // returned.
            if (beacon.getUUID().equalsIgnoreCase(PAIRING_FLAG)) {
                Log.d("PairingFilter notione Classic rssi " + beacon.getRSSI() +
                        " " + beacon.getMajor() + " " + beacon.getMinor());
            }
        }
        return pairingBeacons;
    }

    @Override
    public List<IBeacon> getFilteredV2Beacons(List<IBeacon> allListBeacon) {
        List<IBeacon> pairingBeacons = new ArrayList<>();
        for (IBeacon beacon : allListBeacon) {

            // Only beacons still at type 0 are claimed here and relabelled 2, so a beacon already
            // typed 3 or 5 is left to the other passes.
            if (beacon.getUUID().equalsIgnoreCase(PAIRING_V2_FLAG)
                    && beacon.getRSSI() > MIN_RSSI_TO_INVOKE_PAIR_EVENT && beacon.getDeviceType() == 0) {
                beacon.setDeviceType(2);
                pairingBeacons.add(beacon);
            }

            // This runs after the relabel above, so a beacon relabelled in this pass is logged in
            // the same pass, along with weak beacons that already had type 2.
            if (beacon.getUUID().equalsIgnoreCase(PAIRING_V2_FLAG)
                    && beacon.getDeviceType() == 2) {
                Log.d("PairingFilter notionePlay rssi " + beacon.getRSSI());
            }
        }
        return pairingBeacons;
    }

    @Override
    public List<IBeacon> getFilteredV3Beacons(List<IBeacon> allListBeacon) {
        List<IBeacon> pairingBeacons = new ArrayList<>();
        for (IBeacon beacon : allListBeacon) {

            // Unlike V2, the type is a precondition here: a beacon must already carry 3 to be
            // returned, so this pass never claims a type-0 beacon.
            if (beacon.getUUID().equalsIgnoreCase(PAIRING_V2_FLAG)
                    && beacon.getRSSI() > MIN_RSSI_TO_INVOKE_PAIR_EVENT && beacon.getDeviceType() == 3) {
                beacon.setDeviceType(3);
                pairingBeacons.add(beacon);
            }

            if (beacon.getUUID().equalsIgnoreCase(PAIRING_V2_FLAG)
                    && beacon.getDeviceType() == 3) {
                Log.d("PairingFilter notioneGo rssi " + beacon.getRSSI());
            }
        }
        return pairingBeacons;
    }

    @Override
    public List<IBeacon> getFilteredV5Beacons(List<IBeacon> allListBeacon) {
        List<IBeacon> pairingBeacons = new ArrayList<>();
        for (IBeacon beacon : allListBeacon) {

            // Same rule as the V3 pass, but for type 5.
            if (beacon.getUUID().equalsIgnoreCase(PAIRING_V2_FLAG)
                    && beacon.getRSSI() > MIN_RSSI_TO_INVOKE_PAIR_EVENT && beacon.getDeviceType() == 5) {
                beacon.setDeviceType(5);
                pairingBeacons.add(beacon);
            }

            if (beacon.getUUID().equalsIgnoreCase(PAIRING_V2_FLAG)
                    && beacon.getDeviceType() == 5) {
                Log.d("PairingFilter notioneGo PLUS rssi " + beacon.getRSSI());
            }
        }
        return pairingBeacons;
    }
}
