/*
 * Filtering contract for a list of beacons of the first version.
 */
package me.ixnobex.sdk.bluetooth.scanner.filters;

import java.util.List;

import me.ixnobex.sdk.data.model.IBeacon;

public interface IBeaconFilter {
    List<IBeacon> getFilteredV1Beacons(List<IBeacon> v1Beacons);
}
