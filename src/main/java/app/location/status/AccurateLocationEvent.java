/*
 * LocationEvent subtype that marks its location as accurate and passes it on unchanged.
 */
package app.location.status;

import pl.lorletix.libraries.events.model.ILocation;

public class AccurateLocationEvent extends LocationEvent {

    public AccurateLocationEvent(ILocation location) {
        super(location);
    }
}
