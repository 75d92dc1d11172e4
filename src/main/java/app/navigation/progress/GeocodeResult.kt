/*
 * Holds a status code, an error flag and a geocode list together.
 */
package app.navigation.progress

import pl.lorletix.libraries.events.adapters.IGeocode

class GeocodeResult(val naviStatus: Int, val isError: Boolean, val geocodes: List<IGeocode>)
