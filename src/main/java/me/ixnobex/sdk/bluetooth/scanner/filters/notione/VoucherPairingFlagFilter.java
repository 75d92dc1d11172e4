/*
 * Returns the nearby beacons that advertise a voucher pairing UUID. The V1 pass matches one UUID
 * and the V2 pass another, both ignoring case. Unlike the NotiOne pairing filter, it leaves the
 * device type unchanged and uses a stricter signal threshold.
 */
package me.ixnobex.sdk.bluetooth.scanner.filters.notione;

import java.util.ArrayList;
import java.util.List;

import me.ixnobex.sdk.bluetooth.scanner.filters.IBeaconV2Filter;
import me.ixnobex.sdk.data.model.IBeacon;

/**
 * Class for processing NotiOne Voucher pairing beacon
 *
 * @hide
 */

public class VoucherPairingFlagFilter implements IBeaconV2Filter {

    private static final String VOUCHER_PAIRING_FLAG = "6e6f7469-4f6e-655f-7061-69725f660000";
    private static final String VOUCHER_PAIRING_V2_FLAG = "6e6f7469-4f6e-655f-6275-745f66000000";

    /**
     * The test is strictly greater: a beacon at -64 qualifies and one at -65 does not. The signal
     * must be stronger than for the -80 pairing check.
     */
    private static final int MIN_RSSI_TO_INVOKE_PAIR_EVENT = -65;

    @Override
    public List<IBeacon> getFilteredV1Beacons(List<IBeacon> allListBeacon) {
        List<IBeacon> pairingBeacons = new ArrayList<>();
        for (IBeacon beacon : allListBeacon) {
            if (beacon.getUUID().equalsIgnoreCase(VOUCHER_PAIRING_FLAG)
                    && beacon.getRSSI() > MIN_RSSI_TO_INVOKE_PAIR_EVENT) {
                pairingBeacons.add(beacon);
            }
        }
        return pairingBeacons;
    }

    @Override
    public List<IBeacon> getFilteredV2Beacons(List<IBeacon> allListBeacon) {
        List<IBeacon> pairingBeacons = new ArrayList<>();

        for (IBeacon beacon : allListBeacon) {
            if (beacon.getUUID().equalsIgnoreCase(VOUCHER_PAIRING_V2_FLAG)
                    && beacon.getRSSI() > MIN_RSSI_TO_INVOKE_PAIR_EVENT) {
                pairingBeacons.add(beacon);
            }
        }

        return pairingBeacons;
    }
}
