/*
 * Location event subtype that only passes its location to the base class.
 */
package app.location.status

import pl.lorletix.libraries.events.model.ILocation

class CurrentLocationEvent(location: ILocation) : LocationEvent(location)
