/*
 * Event pairing a list position with a geocode for in-place replacement.
 */
package app.navi.events.model

import pl.lorletix.libraries.events.adapters.IGeocode

class IndexedGeocodeEvent(val pos: Int, val desc: IGeocode)
