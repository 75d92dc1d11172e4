/*
 * Event carrying GeocodeDescription values, compared by value as a data class.
 */
package app.navi.events.model

import pl.lorletix.libraries.network.model.GeocodeDescription

data class AddWaypointEvent constructor(val geocodes: List<GeocodeDescription>)
