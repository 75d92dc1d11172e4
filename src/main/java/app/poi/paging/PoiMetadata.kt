/*
 * Holds a POI's id, type and location. The mutable selected and geocodeDescription fields sit
 * outside the constructor, so equality ignores them.
 */
package app.poi.paging

import app.events2.Poi
import app.poi.PoiType
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.network.model.GeocodeDescription

data class PoiMetadata(val id: Long, val poiType: PoiType, val location: ILocation) {
    var selected: Boolean = false
    var geocodeDescription: GeocodeDescription? = null
    constructor(poi: Poi): this(poi.id, poi.poiType, poi.location)
}
