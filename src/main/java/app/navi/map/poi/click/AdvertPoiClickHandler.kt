/*
 * Handles a click on an advert POI marker. Every click first posts a PoiEvent with the POI id and
 * a type id mapped from its category. Only when the item is clickable does it post one follow-up
 * event, chosen by category: a PoiAdvertEvent for popups, or a NearbyPoisEvent for fuel,
 * restaurant, repair and dealer categories, with the POI wrapped in a different model for each.
 * Any other category gets a PoiOpenUrlEvent, except railway crossings, which get nothing more.
 */
package app.navi.map.poi.click

import app.advert.AdvertAction
import app.advert.AdvertScreen
import app.events2.EventBus
import app.gps.model.PoiEvent
import app.layers.model.AdvertPoi
import app.layers.model.CoordinatePoi
import app.layers.model.MapAdvertGenericPoi
import app.layers.model.MapAdvertPoi
import app.layers.model.RoutePoi
import app.map.events.PoiAdvertEvent
import app.map.events.PoiOpenUrlEvent
import app.map.geometry.coordinatesToLocation
import app.poi.NearbyPoisEvent
import app.poi.PoiType
import app.roadservice.model.PoiCategory

class AdvertPoiClickHandler : LayerItemHandler<AdvertPoiItem>() {

    /**
     * Railway crossings are the only category that passes through the when below without posting
     * any follow-up event.
     */
    private fun isNotRailwayCrossing(advertPoi: AdvertPoi): Boolean {
        return advertPoi.poiType != PoiCategory.RAILWAY_CROSSING
    }

    override fun onClick(item: AdvertPoiItem) {

        val prop = item.advertPoi
        // Gas, charging and combined stations all report the OtherFuel type id. Any unlisted
        // category reports AdvertUnknown.
        val type = when (prop.poiType) {
            PoiCategory.POPUP -> PoiType.AdvertPoiType.AdvertPopup
            PoiCategory.RESTAURANT -> PoiType.RestaurantType.NoRecommendationRestaurantCategory
            PoiCategory.CAR_REPAIR_SERVICE -> PoiType.WorkshopType.DefaultServiceCategory
            PoiCategory.GAS_STATION -> PoiType.FuelType.OtherFuel
            PoiCategory.CHARGING_STATION -> PoiType.FuelType.OtherFuel
            PoiCategory.GAS_CHARGING_STATION -> PoiType.FuelType.OtherFuel
            PoiCategory.DANGER -> PoiType.PoiKind.Danger
            else -> PoiType.AdvertPoiType.AdvertUnknown
        }.typeId

        // This is posted before the clickable check, so non-clickable markers still record the
        // marker click.
        EventBus.postEvent(PoiEvent(prop.poiId.toLong(),
                AdvertScreen.MAP_SCREEN, AdvertAction.MAP_MARKER_CLICK, type))

        // Non-clickable items stop here: the click is recorded above, but no card, list or URL is
        // opened.
        if(!item.isClickable) return

        val categories = arrayOf(PoiCategory.GAS_STATION, PoiCategory.CHARGING_STATION,
        PoiCategory.GAS_CHARGING_STATION)

        // Only the first matching branch runs. For example, an unlisted category reaches the last
        // branch and posts PoiOpenUrlEvent, while RAILWAY_CROSSING matches no branch and posts
        // nothing.
        when {
            prop.poiType == PoiCategory.POPUP -> {
                // Popup adverts post a PoiAdvertEvent that carries the POI location, converted
                // from its coordinates.
                EventBus.postEvent(
                        PoiAdvertEvent(
                                prop.poiId.toLong(),
                                prop.poiType,
                                PoiType.AdvertPoiType.AdvertPopup,
                                prop.coordinates.coordinatesToLocation(),
                                false,
                                true
                        ),
                        false
                )
            }

            // All three fuel and charging categories wrap the POI as a CoordinatePoi, so they open
            // the same kind of nearby-list entry.
            categories.contains(prop.poiType) ->
                EventBus.postEvent(
                        NearbyPoisEvent(listOf(CoordinatePoi(prop)), false),
                        false
                )
            prop.poiType == PoiCategory.RESTAURANT ->
                EventBus.postEvent(
                        NearbyPoisEvent(listOf(RoutePoi(prop)), false),
                        false
                )
            prop.poiType == PoiCategory.CAR_REPAIR_SERVICE ->
                EventBus.postEvent(
                        NearbyPoisEvent(listOf(MapAdvertGenericPoi(prop)), false),
                        false
                )
            // The dealer category has no entry in the type mapping above, so its PoiEvent carries
            // the AdvertUnknown type id, yet it still gets its own MapAdvertPoi entry here.
            prop.poiType == PoiCategory.AUTO_CONSIGNMENT_DEALER -> {
                EventBus.postEvent(
                        NearbyPoisEvent(listOf(MapAdvertPoi(prop)), false),
                        false
                )
            }
            isNotRailwayCrossing(prop) -> {
                EventBus.postEvent(
                        PoiOpenUrlEvent(prop),
                        false
                )
            }
        }
    }
}
