/*
 * Pairs one POI's metadata with the service station model shown on its card.
 */
package app.poi.paging

import app.charging.model.ServiceStation

data class PoiCard(
    val poi: PoiMetadata,
    var popupModel: ServiceStation,
) {
    override fun toString() = "PagingData(poi=$poi, popupModel=$popupModel)"
}
