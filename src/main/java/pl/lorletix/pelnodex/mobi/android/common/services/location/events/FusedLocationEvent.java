package pl.lorletix.pelnodex.mobi.android.common.services.location.events;

import android.location.Location;

/**
 * A location after the location filter, posted by LocationService.
 */
public class FusedLocationEvent {
    private final Location location;

    public FusedLocationEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
