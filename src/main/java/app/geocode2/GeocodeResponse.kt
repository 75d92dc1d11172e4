/*
 * Remote search result event; a true networkFail routes it to onNetworkError instead.
 */
package app.geocode2

import pl.lorletix.libraries.network.model.GeocodeDescription

class GeocodeResponse(val descriptions: List<GeocodeDescription>, val networkFail: Boolean = false)
