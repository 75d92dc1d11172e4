/*
 * Loads card data for one page of nearby POIs: each metadata entry becomes a request item, the
 * batch is sent over the network off the main thread, and returned station details are paired with
 * metadata to make PoiCard objects.
 */
package app.poi.paging

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.poi.PoiType.AdvertPoiType
import app.network.KotlinNetwork
import app.network.messages.poi.ObtainListPoiInfoRequestMessage
import app.network.messages.poi.ObtainListPoiInfoResponseMessage
import app.charging.model.ServiceStation
import app.poi.model.PoiType

class PoiPagingSource(pois: List<PoiMetadata>) : NearbyPagingSource(pois) {

    override suspend fun loadPoiCards(partPois: List<PoiMetadata>): List<PoiCard>? {
        val partOfRequestPoiInfo = partPois.map {
            val poiType = PoiType(it.poiType.typeId)
            ObtainListPoiInfoRequestMessage.PoiInfoRequest(
                it.id,
                poiType,
                if (it.poiType == AdvertPoiType.AdvertPetrolStation || poiType == PoiType.PETROL_STATION_POI) {
                    app.poi.alerts.AdvertPoiType.PETROL_STATION
                } else null
            )
        }
        // A null response makes the whole method return null rather than an empty list.
        val res =
            withContext(Dispatchers.IO) {
                KotlinNetwork.createReceiver(
                    ObtainListPoiInfoRequestMessage(partOfRequestPoiInfo)
                ).responseOrNull<ObtainListPoiInfoResponseMessage>()
            }
        Log.d("solroren", "res: $res")
        return res?.let { obtainListPoiInfoResponse ->
            val serviceWoodlistPois = obtainListPoiInfoResponse.poiInfos.mapNotNull {  ServiceStation.fromJson(it.data) }
            // Only POIs whose station details came back get a card
            pois.mapNotNull {
                // Stations are matched by stationId against the metadata id, first match winning;
                // entries of the constructor's pois list without a match are dropped, so the
                // result follows that list's order.
                val poi = serviceWoodlistPois.find { poi -> poi.stationId == it.id } ?: return@mapNotNull null
                PoiCard(it, poi)
            }
        }
    }
}
