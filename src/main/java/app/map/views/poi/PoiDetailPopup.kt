package app.map.views.poi

import app.core.poi.PoiStatus

/**
 * Popup carrying the full POI status, posted when a nearest POI's class isn't in popupTypes.
 */
class PoiDetailPopup(val poi: PoiStatus) : PoiPopup()
