/*
 * Adds a filter for fifth-version beacon lists to the inherited contract.
 */
package me.ixnobex.sdk.bluetooth.scanner.filters;

import java.util.List;

import me.ixnobex.sdk.data.model.IBeacon;

public interface IBeaconV5Filter extends IBeaconV3Filter {
    List<IBeacon> getFilteredV5Beacons(List<IBeacon> v5Beacons);
}
