/*
 * Event with one geocode, inserted before the last route point.
 */
package app.navi.events.model

import pl.lorletix.libraries.events.adapters.IGeocode

data class NewWaypointEvent constructor(val desc: IGeocode)
