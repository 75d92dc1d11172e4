/*
 * Event carrying an enabled flag and a location that defaults to null.
 */
package app.location.status

import pl.lorletix.libraries.events.model.ILocation

class LocationToggleEvent(val enabled: Boolean, val location: ILocation? = null)
