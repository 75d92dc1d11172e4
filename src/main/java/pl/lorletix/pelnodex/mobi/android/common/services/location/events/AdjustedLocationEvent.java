package pl.lorletix.pelnodex.mobi.android.common.services.location.events;

import android.location.Location;

/**
 * A location moved onto the route being navigated.
 */
public class AdjustedLocationEvent {
    private final Location location;

    public AdjustedLocationEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
