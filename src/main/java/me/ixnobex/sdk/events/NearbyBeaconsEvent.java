/*
 * Immutable-by-convention snapshot of nearby beacons taken when the event is built. The
 * constructor copies a list into a set and stamps the current time. The copy constructor
 * duplicates another event's set and keeps its original timestamp. isSomeBeaconNearby reports
 * whether the set is non-empty.
 */
package me.ixnobex.sdk.events;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.ixnobex.sdk.model.IBeacon;

/**
 * Event send with all currently visible Beacons visible
 */
public class NearbyBeaconsEvent
{
    private Set<IBeacon> beaconModelList;
    private long         lastSeenTime;

    public NearbyBeaconsEvent(List<IBeacon> beaconsList) {

        // Copying the list into a HashSet collapses duplicates according to IBeacon's equals and
        // hashCode, so a list of three entries with two equal ones yields two elements.
        beaconModelList = new HashSet<>();


        synchronized (beaconModelList)
        {
            // clear old data
            beaconModelList.clear();

            // A null list leaves the set empty, so isSomeBeaconNearby returns false.
            if (beaconsList != null)
                this.beaconModelList.addAll(beaconsList);

            this.lastSeenTime = System.currentTimeMillis();
        }
    }

    public Set<IBeacon> getBeaconModelList()
    {
        // Returns the internal set itself, so changes made by a caller show up in this event.
        return beaconModelList;
    }

    public long getLastSeenTime()
    {
        return lastSeenTime;
    }

    public boolean isSomeBeaconNearby()
    {
        return beaconModelList != null && beaconModelList.size() > 0;
    }

    /**
     * Simple copy contructor
     *
     * @param original original object to copy
     */
    public NearbyBeaconsEvent(NearbyBeaconsEvent original)
    {
        this.beaconModelList = new HashSet<>();
        this.beaconModelList.clear();

        if (original.getBeaconModelList() != null)
            this.beaconModelList.addAll(original.getBeaconModelList());

        // The copy keeps the original's timestamp rather than the current time, so it still
        // reports when the beacons were first captured.
        this.lastSeenTime = original.getLastSeenTime();
    }

}
