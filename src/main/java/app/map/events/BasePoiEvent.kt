/*
 * Shared POI event fields, where startExpanded defaults to false and zoom defaults to true.
 */
package app.map.events

import app.poi.PoiType
import pl.lorletix.libraries.events.model.ISimpleLocation

abstract class BasePoiEvent(
        val poiType: PoiType,
        val location: ISimpleLocation,
        val startExpanded: Boolean = false,
        val zoom: Boolean = true
)
