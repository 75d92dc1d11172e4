/*
 * Gives access to a current location as an ILocation.
 */
package app.location.service;

import pl.lorletix.libraries.events.model.ILocation;

public interface LocationHolder {

    ILocation getLocation();

}
