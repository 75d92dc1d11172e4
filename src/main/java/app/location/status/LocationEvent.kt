/*
 * Abstract base that stores a location for subclasses such as CurrentLocationEvent.
 */
package app.location.status

import pl.lorletix.libraries.events.model.ILocation

abstract class LocationEvent(val location: ILocation)
