/*
 * Turns the route's POIs into one batch info request, sends it through RoutePoiRequestHandler, and
 * on success builds an extended model for the view. routePois links the two steps: onPoisChanged
 * stores the list that onRoutePoisResponse later matches by id, so onPoisChanged must run first.
 * The response path parses station details, drops far PPO points, saves the route id and adds
 * per-fuel colour stops before calling the view. A failed request only clears the view, and petrol
 * price updates change matching stations in place.
 */
package app.route.poi2

import app.charging.model.ServiceStation
import app.network.messages.poi.ObtainListPoiInfoRequestMessage
import app.network.messages.poi.ObtainListPoiInfoResponseMessage
import app.network.messages.poi.PetrolStationAddPricesRequestMessage
import app.poi.alerts.AdvertPoiType
import app.poi.model.PoiType
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.roadservice.model.FuelType2
import app.route.model.PoiCategory
import pl.lorletix.libraries.network.model.navi.PoiOnRoute
import pl.lorletix.pelnodex.mobi.android.core.R

class RoutePoiPresenter(val routeId: Long, val view: RoutePoiCallbacks.PoiModelListener) : RoutePoiCallbacks.RoutePoiView, RoutePoiCallbacks.RoutePoiRequestPresenter.RoutePoiResponseListener {


    /**
     * Built on first use with this presenter as listener, so results come back to
     * onRoutePoisResponse and failures to onPoiRequest.
     */
    val interactor: RoutePoiCallbacks.RoutePoiRequestPresenter by lazy {
        RoutePoiRequestHandler(this)
    }

    override fun initialize() {
    }

    /**
     * Holds the list from the latest onPoisChanged; a response is matched against whatever list is
     * held when it arrives.
     */
    private var routePois = ArrayList<PoiOnRoute>()

    // For every fuel type, splits the range of known prices into three colour thresholds
    private fun addColorStops(extendedModelPoi: RouteExtendedPoiModel): RouteExtendedPoiModel {
        FuelType2.values().forEach { fuel ->
            if (fuel == FuelType2.UNKNOWN) return@forEach

            var min = Float.MAX_VALUE
            var max = Float.MIN_VALUE
            for (model in extendedModelPoi.routePoiModels) {
                // Stations without details, or without a price for this fuel, are skipped; only
                // the first price entry for the fuel counts.
                val price = model.popupModel?.fuelPriceList?.firstOrNull { it.gasType == fuel } ?: continue
                // Prices below 0.5 are ignored, so they cannot pull the minimum down.
                if (price.prize < 0.5) continue

                if (price.prize < min) {
                    min = price.prize
                }
                if (price.prize > max) {
                    max = price.prize
                }
            }

            // The price range is split into three equal bands.
            // With min 5.0 and max 6.0, the stops are 0, about 5.33 and about 5.67.
            val diff = (max - min) / 3

            // Keys act as lower price bounds for each colour; when min equals max, diff is 0, so
            // both upper keys equal min and the later entry wins, leaving two entries.
            val thresholds = mapOf(
                    0f to R.drawable.rectangle_jade_green,
                    min + diff to R.drawable.rectangle_squash,
                    min + 2 * diff to R.drawable.rectangle_lipstick
            )
            // Each fuel fills its own map; fuels without a branch get no stops.
            when (fuel) {
                FuelType2.LPG -> extendedModelPoi.distanceColorsD.putAll(thresholds)
                FuelType2.PB95 -> extendedModelPoi.distanceColorsB.putAll(thresholds)
                FuelType2.ON -> extendedModelPoi.distanceColorsC.putAll(thresholds)
                FuelType2.EV -> extendedModelPoi.distanceColorsE.putAll(thresholds)
                else -> Unit
            }

        }
        return extendedModelPoi
    }

    override fun onRoutePoisResponse(response: ObtainListPoiInfoResponseMessage) {
        val routePoiModels = ArrayList<RoutePoiModel>()

        // Details come from the response entry whose poiId matches, parsed from its data; no entry
        // leaves popupModel null.
        routePois.forEach { poi ->
            val popupModel = response.poiInfos.firstOrNull { poi.id == it.poiId }
                    ?.let { ServiceStation.PARSER.fromJson(it.data) }
            // PPO points are only kept when they lie close to the route
            if (poi.poiType != PoiCategory.PPO || poi.distanceFromRouteToPoi < 300.0F) {
                // POIs keep the order of the stored list.
                routePoiModels += RoutePoiModel(poi, popupModel)
            }
        }

        // The route id is saved only after a successful response, before the view is told.
        AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.LAST_ROUTE_ID, routeId)

        // Colour stops are filled in before the view receives the model.
        view.onModelReady(RouteExtendedPoiModel(routePoiModels).let(::addColorStops))
    }

    override fun onPoisChanged(pois: List<PoiOnRoute>) {
        // A copy, so later changes to the caller's list do not affect matching.
        this.routePois = ArrayList(pois)

        val requests = ArrayList<ObtainListPoiInfoRequestMessage.PoiInfoRequest>(pois.size)

        for (poi in pois) {
            val id = poi.id
            // Only restaurants are requested as RESTAURANT_POI; every other category, PPO
            // included, goes as ADVERT_POI.
            val poiType = when (poi.poiType) {
                PoiCategory.PETROL_STATION -> PoiType.ADVERT_POI
                PoiCategory.RESTAURANT -> PoiType.RESTAURANT_POI
                else -> PoiType.ADVERT_POI
            }
            // All three station categories share the PETROL_STATION advert type; other categories
            // send null.
            val advertType = when (poi.poiType) {
                PoiCategory.PETROL_STATION, PoiCategory.ELECTRO_STATION, PoiCategory.ELECTRO_PETROL_STATION -> AdvertPoiType.PETROL_STATION
                else -> null
            }
            requests.add(ObtainListPoiInfoRequestMessage.PoiInfoRequest(id, poiType, advertPoiType = advertType))


        }

        // One message carries every POI; an empty list still sends a request.
        interactor.requestRoutePois(ObtainListPoiInfoRequestMessage(requests))
    }

    /**
     * Reached on network failure or custom error; the request itself is not used.
     */
    override fun onPoiRequest(request: ObtainListPoiInfoRequestMessage) {
        view.onCleared()
    }

    override fun onPetrolPricesUpdated(petrolPriceProto: PetrolStationAddPricesRequestMessage, routeExtendedPoiModel: RouteExtendedPoiModel) {
        // The first model whose station id matches is updated.
        val routePoiModel = routeExtendedPoiModel.routePoiModels.firstOrNull { it.popupModel?.stationId == petrolPriceProto.stationId }

        // Nothing happens when no station matches or the match has no details.
        val station = routePoiModel?.popupModel ?: return

        if (petrolPriceProto.prices.isEmpty()) return
        // Each incoming price sets the station price entry of the same gas type; colour stops are
        // not recomputed and the view is not called here.
        petrolPriceProto.prices.forEach { priceItem ->
            val petrolPrice = station.petrolPrices?.firstOrNull { it.toGasTypeItem().gasType == priceItem.fuelType }
            petrolPrice?.setPrice(priceItem.prize)
        }
    }

    /**
     * Shuts down the handler's Downloader through the request handler.
     */
    override fun uninitialize() {
        interactor.uninitialize()
    }
}
