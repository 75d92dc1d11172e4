/*
 * Adds a numeric id and a PoiCategory to the BasePoiEvent fields. Here startExpanded and zoom have
 * no defaults, so every caller must pass both.
 */
package app.map.events

import app.roadservice.model.PoiCategory
import app.poi.PoiType
import pl.lorletix.libraries.events.model.ISimpleLocation

class PoiAdvertEvent(
        val id: Long,
        val poiAdvertType: PoiCategory,
        poiType: PoiType,
        location: ISimpleLocation,
        startExpanded: Boolean,
        zoom: Boolean
) : BasePoiEvent(poiType, location, startExpanded, zoom)
