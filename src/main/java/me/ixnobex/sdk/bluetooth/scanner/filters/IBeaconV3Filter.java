/*
 * Adds a filter for third-version beacon lists to the inherited contract.
 */
package me.ixnobex.sdk.bluetooth.scanner.filters;

import java.util.List;

import me.ixnobex.sdk.data.model.IBeacon;

public interface IBeaconV3Filter extends IBeaconV2Filter {
    List<IBeacon> getFilteredV3Beacons(List<IBeacon> v3Beacons);
}
