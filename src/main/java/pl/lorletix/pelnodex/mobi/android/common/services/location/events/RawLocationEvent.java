package pl.lorletix.pelnodex.mobi.android.common.services.location.events;

import android.location.Location;

/**
 * A location as the location source gave it, stamped with the local clock.
 */
public class RawLocationEvent {
    private final Location location;

    public RawLocationEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
