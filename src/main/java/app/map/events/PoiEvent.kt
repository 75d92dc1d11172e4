/*
 * Attaches a Poi to the BasePoiEvent fields and forwards the type, location and both flags, which
 * have no defaults here.
 */
package app.map.events

import app.events2.Poi
import app.poi.PoiType
import pl.lorletix.libraries.events.model.ISimpleLocation

class PoiEvent(
        val poi: Poi,
        poiType: PoiType,
        location: ISimpleLocation,
        startExpanded: Boolean,
        zoom: Boolean
) : BasePoiEvent(poiType, location, startExpanded, zoom)
