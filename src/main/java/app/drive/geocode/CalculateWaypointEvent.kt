/*
 * Event carrying the list of geocodes for a waypoint calculation.
 */
package app.drive.geocode

import pl.lorletix.libraries.events.adapters.IGeocode

data class CalculateWaypointEvent(val geocodes: List<IGeocode>)
