/*
 * Removes beacons with repeated MAC addresses, keeping the first of each in input order. For
 * example, [A(mac1), B(mac2), C(mac1)] becomes [A, B]. An empty input gives an empty list.
 */
package me.ixnobex.sdk.bluetooth.scanner.filters;

import java.util.ArrayList;
import java.util.List;

import me.ixnobex.sdk.data.model.IBeacon;

public class MacDuplicatesFilter implements IBeaconFilter {

    @Override
    public List<IBeacon> getFilteredV1Beacons(List<IBeacon> v1Beacons) {
        List<IBeacon> alreadyUsedBeacons = new ArrayList<>();

        for (IBeacon b : v1Beacons) {
            // A linear search of the kept list, so cost grows with the square of the input size;
            // getMacAddress must not be null on kept beacons, because equals is called on it.
            if (!containsMac(alreadyUsedBeacons, b.getMacAddress())) {
                alreadyUsedBeacons.add(b);
            }
        }
        return alreadyUsedBeacons;
    }

    private boolean containsMac(List<IBeacon> beacons, String mac) {
        for (IBeacon b : beacons) {
            if (b.getMacAddress().equals(mac)) return true;
        }
        return false;
    }
}
