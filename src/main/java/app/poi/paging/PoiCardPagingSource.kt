/*
 * Maps each POI to a card holding a fresh default ServiceStation and never returns null, so loads
 * from this source never report an error.
 */
package app.poi.paging

import app.charging.model.ServiceStation

class PoiCardPagingSource (pois: List<PoiMetadata>): NearbyPagingSource(pois) {


    override suspend fun loadPoiCards(partPois: List<PoiMetadata>): List<PoiCard>  =
        partPois.map {
            PoiCard(it, ServiceStation())
        }
}
