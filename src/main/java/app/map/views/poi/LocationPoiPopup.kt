/*
 * Popup request carrying a POI id, its type and map location.
 */
package app.map.views.poi

import app.prefs.PoiType
import pl.lorletix.libraries.events.model.ILocation

class LocationPoiPopup(
    val id: Long,
    val poiPopupType: PoiType,
    val location: ILocation
) : PoiPopup()
