/*
 * LocationEvent subtype that adds nothing and simply hands the location to its parent.
 */
package app.location.status;

import pl.lorletix.libraries.events.model.ILocation;

public class LocationEvent2 extends LocationEvent {

    public LocationEvent2(ILocation location) {
        super(location);
    }
}
