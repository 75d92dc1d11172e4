package pl.lorletix.pelnodex.mobi.android.common.services.location.events;

import android.location.Location;

/**
 * An accepted location, posted by LocationService on the event bus.
 */
public class LocationEvent {
    private final Location location;

    public LocationEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
