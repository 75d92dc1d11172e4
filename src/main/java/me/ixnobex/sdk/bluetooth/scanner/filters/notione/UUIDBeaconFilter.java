/*
 * Reduces the scan to one beacon per MAC address. Beacons are grouped by MAC in a LinkedHashMap,
 * so the groups keep the order in which each address was first seen. Each group is then collapsed
 * to one representative, preferring a beacon whose UUID is outside the constant set.
 */
package me.ixnobex.sdk.bluetooth.scanner.filters.notione;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.ixnobex.sdk.bluetooth.scanner.filters.IBeaconFilter;
import me.ixnobex.sdk.bluetooth.scanner.filters.NotiBeaconsUUIDConst;
import me.ixnobex.sdk.data.model.IBeacon;

/**
 * Class for manage UUID beacon filters
 *
 * @hide
 */

public class UUIDBeaconFilter implements IBeaconFilter {

    /**
     * A group's list is created together with its first beacon, so no group is ever empty;
     * getOneBeacon relies on this for its fallback.
     */
    private void addToMap(Map<String, List<IBeacon>> macQueue, IBeacon iBeacon) {
        String macAddress = iBeacon.getMacAddress();
        if (macQueue.containsKey(macAddress)) {
            macQueue.get(macAddress).add(iBeacon);
        } else {
            List<IBeacon> beacons = new ArrayList<>();
            beacons.add(iBeacon);
            macQueue.put(iBeacon.getMacAddress(), beacons);
        }
    }

    private IBeacon getOneBeacon(List<IBeacon> beacons) {
        // Works on a copy so that removing constant-UUID entries leaves the group's own list whole
        // for the fallback below.
        List<IBeacon> beaconsWithoutConst = new ArrayList<>(beacons);
        Iterator<IBeacon> beaconIterator = beaconsWithoutConst.iterator();
        while (beaconIterator.hasNext()) {
            IBeacon bc = beaconIterator.next();
            if (NotiBeaconsUUIDConst.CONST_UUIDS.contains(bc.getUUID())) {
                beaconIterator.remove();
            }
        }

        // For example, a group of [A with a constant UUID, B, C] yields B, while a group made up
        // only of constant UUIDs yields its first entry.
        if (beaconsWithoutConst.size() > 0) {
            return beaconsWithoutConst.get(0);
        } else {
            return beacons.get(0);
        }
    }

    @Override
    public List<IBeacon> getFilteredV1Beacons(List<IBeacon> beacons) {

        List<IBeacon> filteredBeacons = new ArrayList<>();
        Map<String, List<IBeacon>> macQueue = new LinkedHashMap<>();

        for (IBeacon iBeacon : beacons) {
            addToMap(macQueue, iBeacon);
        }

        for (List<IBeacon> iBeaconsWithSameMac : macQueue.values()) {
            filteredBeacons.add(getOneBeacon(iBeaconsWithSameMac));
        }

        return filteredBeacons;
    }
}
