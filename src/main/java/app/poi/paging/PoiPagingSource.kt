package app.poi.paging

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.poi.PoiKind
import app.network.KotlinNetwork
import app.network.messages.poi.ObtainListPoiInfoRequestMessage
import app.network.messages.poi.ObtainListPoiInfoResponseMessage
import app.charging.model.ServiceStation
import pl.lorletix.libraries.network.model.poi.PoiType
import pl.lorletix.libraries.network.model.poi.alerts.AdvertPoiType

class PoiPagingSource(pois: List<PoiMetadata>) : NearbyPagingSource(pois) {

    /**
     * Builds one batched info request for this page's POIs. Returns null when no response arrives,
     * so a failed call is distinguishable from a page that produced no cards.
     */
    override suspend fun providePagingData(partPois: List<PoiMetadata>): List<PoiCard>? {
        val partOfRequestPoiInfo = partPois.map {
            val poiType = PoiType.fromTypeId(it.poiType.typeId)
            ObtainListPoiInfoRequestMessage.PoiInfoRequest(
                it.poiId,
                poiType,
                if (it.poiType is PoiKind.Advert.ParkingFreeType || poiType == PoiType.PETROL_STATION_POI) {
                    AdvertPoiType.PETROL_STATION
                } else null
            )
        }
        // The network call runs on the IO dispatcher so the calling coroutine's thread is not
        // blocked while waiting for the response.
        val res =
            withContext(Dispatchers.IO) {
                KotlinNetwork.createReceiver(
                    ObtainListPoiInfoRequestMessage(partOfRequestPoiInfo)
                ).responseOrNull<ObtainListPoiInfoResponseMessage>()
            }
        Log.d("solroren", "res: $res")
        // Entries whose data parses to null are dropped before matching.
        return res?.let { obtainListPoiInfoResponse ->
            val serviceWoodlistPois = obtainListPoiInfoResponse.poiInfos.mapNotNull {  ServiceStation.PARSER.parseFrom(it.data) }
            // Only POIs whose station details came back get a card
            pois.mapNotNull {
                val poi = serviceWoodlistPois.find { poi -> poi.stationId == it.poiId } ?: return@mapNotNull null
                PoiCard(it, poi)
            }
        }
    }
}
