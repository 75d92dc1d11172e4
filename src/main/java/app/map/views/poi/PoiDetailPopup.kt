/*
 * Popup request that shows details for a single POI status.
 */
package app.map.views.poi

import poi.status.PoiStatus

class PoiDetailPopup(val poi: PoiStatus) : PoiPopup()
