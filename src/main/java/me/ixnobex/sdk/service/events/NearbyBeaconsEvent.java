/*
 * Holds a snapshot of the beacons seen nearby and the time it was taken. The beacons sit in a
 * HashSet, so entries that are equal as IBeacon collapse into one.
 */
package me.ixnobex.sdk.service.events;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.ixnobex.sdk.data.model.IBeacon;

public class NearbyBeaconsEvent {
    private Set<IBeacon> beaconModelList = new HashSet<>();
    private long lastSeenTime;

    public NearbyBeaconsEvent(List<IBeacon> beaconModelList) {
        synchronized (this.beaconModelList) {
            this.beaconModelList.clear();
            // A null list leaves the set empty, so isSomeBeaconNearby returns false.
            if (beaconModelList != null) {
                this.beaconModelList.addAll(beaconModelList);
            }

            lastSeenTime = System.currentTimeMillis();
        }
    }

    /**
     * The live set is returned, so changes made by a caller alter this event.
     */
    public Set<IBeacon> getBeaconModelList() {
        return beaconModelList;
    }

    public long getLastSeenTime() {
        return lastSeenTime;
    }

    public boolean isSomeBeaconNearby() {
        return beaconModelList != null && beaconModelList.size() > 0;
    }

    public NearbyBeaconsEvent(NearbyBeaconsEvent objectToCopy) {
        beaconModelList.clear();
        if (objectToCopy.getBeaconModelList() != null) {
            beaconModelList.addAll(objectToCopy.getBeaconModelList());
        }
        // The copy keeps the source's timestamp instead of taking the current time.
        lastSeenTime = objectToCopy.getLastSeenTime();
    }
}
