/*
 * Base class for filters that turn a scanned beacon list into a BeaconBatch. Subclasses implement
 * getFilteredBeacons and can call getBeaconsWithoutRepeats, which hands the list to this
 * instance's MacDuplicatesFilter.
 */
package me.ixnobex.sdk.bluetooth.scanner.filters.managers;

import app.beacon.model.BeaconBatch;

import java.util.List;

import me.ixnobex.sdk.bluetooth.scanner.filters.MacDuplicatesFilter;
import me.ixnobex.sdk.data.model.IBeacon;

/**
 * @hide
 */

public abstract class FilterManager {

    private MacDuplicatesFilter duplicateFilter = new MacDuplicatesFilter();

    public List<IBeacon> getBeaconsWithoutRepeats(List<IBeacon> beacons) {
        return duplicateFilter.getFilteredV1Beacons(beacons);
    }

    abstract public BeaconBatch getFilteredBeacons(List<IBeacon> beacons);
}
