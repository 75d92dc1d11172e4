package app.map.views.poi

import pl.lorletix.libraries.events.model.ILocation

/**
 * Popup payload for a POI given by id, advert type and location.
 */
class LocationPoiPopup(
    val id: Long,
    val poiPopupType: PoiAdvertType,
    val location: ILocation
) : PoiPopup()
