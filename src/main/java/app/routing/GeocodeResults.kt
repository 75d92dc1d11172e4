/*
 * Holds a mutable geocode list that stays null until something assigns it.
 */
package app.routing

import pl.lorletix.libraries.events.adapters.IGeocode

class GeocodeResults {
    var geocodes: MutableList<IGeocode>? = null
}
