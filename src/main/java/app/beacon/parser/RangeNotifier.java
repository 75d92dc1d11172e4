package app.beacon.parser;

import java.util.Collection;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.Region;

/**
 * Callback receiving the beacons ranged for a region.
 */

public interface RangeNotifier {
    /**
     * @param beacons : the ranged beacons
     * @param region : the region the beacons were ranged for
     */
    public void onBeaconsRanged(Collection<Beacon> beacons, Region region);
}
