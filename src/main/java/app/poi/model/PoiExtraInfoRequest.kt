/*
 * Serializable pair of POI id and advert POI type, deprecated in favour of
 * ObtainListPoiInfoRequestMessage.
 */
package app.poi.model

import app.poi.alerts.AdvertPoiType
import java.io.Serializable

@Deprecated("Używać ObtainListPoiInfoRequestMessage")
data class PoiExtraInfoRequest(
        val poiId: Long,
        val advertPoiType: AdvertPoiType) : Serializable
