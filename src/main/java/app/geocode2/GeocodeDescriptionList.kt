/*
 * Event carrying local search results, delivered to the listener's onLocalResult.
 */
package app.geocode2

import pl.lorletix.libraries.network.model.GeocodeDescription

class GeocodeDescriptionList(val descriptions: List<GeocodeDescription>)
