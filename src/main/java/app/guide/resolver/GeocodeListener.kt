/*
 * Declares the callback through which a list of geocode results is handed to a listener.
 */
package app.guide.resolver

import pl.lorletix.libraries.events.adapters.IGeocode

interface GeocodeListener {
    fun onGeocodes(geocodes: List<IGeocode>)
}
