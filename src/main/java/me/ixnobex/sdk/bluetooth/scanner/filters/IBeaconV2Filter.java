/*
 * Adds a filter for second-version beacon lists to the first-version contract.
 */
package me.ixnobex.sdk.bluetooth.scanner.filters;

import java.util.List;

import me.ixnobex.sdk.data.model.IBeacon;

public interface IBeaconV2Filter extends IBeaconFilter {
    List<IBeacon> getFilteredV2Beacons(List<IBeacon> v2Beacons);
}
