/*
 * Handles a click on a map POI. Every click first posts a PoiEvent with the POI id and its type
 * id. A POI that holds cards is scanned for a drop-counter card, which opens the drops screen as a
 * new task. Any other POI is routed by its type through three predicates, checked in order, to a
 * PoiClickEvent, a NearbyPoisEvent or a map PoiEvent.
 */
package app.navi.map.poi.click

import android.content.Intent
import app.action2.FeaturesProvider
import app.advert.AdvertAction
import app.advert.AdvertScreen
import app.device.AppEnvironment
import app.events2.EventBus
import app.gps.model.PoiEvent
import app.map.events.PoiClickEvent
import app.poi.NearbyPoisEvent
import app.poi.PoiType
import app.poi.PoiType.AdvertPoiType
import app.poi.PoiType.AreaPoiType
import app.poi.PoiType.AttractionType
import app.poi.PoiType.CameraType
import app.poi.PoiType.CustomPoiType
import app.poi.PoiType.FuelType as FuelType2
import app.poi.PoiType.PoiKind
import app.poi.PoiType.RestaurantType
import app.poi.PoiType.TollType
import app.poi.PoiType.WorkshopType
import app.poi.alerts.SafetyPoiType
import app.poi.speedchecker.PoiCardsHolder

class PoiClickHandler : LayerItemHandler<MapPoiItem>() {

    /**
     * These types go to the generic map PoiEvent: any PoiKind, area or custom type, plus the
     * single PoiGenericType value.
     */
    private fun isPoiTypeAllowed(type: PoiType): Boolean {
        return type is PoiKind || type == PoiType.PoiGenericType || type is AreaPoiType || type is CustomPoiType
    }

    /**
     * Types here open the nearby-POI list. The check runs after the toll test and before
     * isPoiTypeAllowed.
     */
    private fun isNavigablePoi(type: PoiType): Boolean {
        return type is RestaurantType ||
                type is WorkshopType ||
                type is AdvertPoiType.AdvertPetrolStation ||
                type is FuelType2 ||
                type is CameraType ||
                type is AttractionType
    }

    /**
     * Tolls are tested first, so a toll type always goes to PoiClickEvent.
     */
    private fun isCheckPointType(type: PoiType): Boolean {
        return type is TollType
    }

    override fun onClick(item: MapPoiItem) {
        EventBus.postEvent(PoiEvent(item.poi.id, AdvertScreen.MAP_SCREEN, AdvertAction.MAP_MARKER_CLICK, item.poi.poiType.typeId))

        // A card holder never reaches the type routing below. If it has no drop-counter card, the
        // click only posts the initial PoiEvent.
        if (item.poi is PoiCardsHolder) {
            (item.poi as PoiCardsHolder).items.forEach {
                // The first drop-counter card opens the drops intent and returns, so later cards
                // are not examined.
                if (it.type == SafetyPoiType.DROP_COUNTER_POI) {
                    FeaturesProvider.orderFeature.createDropsIntent(AppEnvironment.context).apply {
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that may
                        // not be an Activity, such as the one held by AppEnvironment.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        AppEnvironment.context.startActivity(this)
                    }
                    return
                }
            }
        } else {
            val type = item.poi.poiType

            // Types that match none of the three predicates post nothing beyond the initial
            // PoiEvent.
            when {
                isCheckPointType(type) -> {
                    EventBus.postEvent(PoiClickEvent(item.poi))
                }
                isNavigablePoi(type) -> {
                    EventBus.postEvent(NearbyPoisEvent(listOf(item.poi)), false)
                }
                isPoiTypeAllowed(type) -> {
                    // The fully qualified name is needed because the imported PoiEvent refers to
                    // the marker-click event from app.gps.model.
                    EventBus.postEvent(
                            app.map.events.PoiEvent(
                                    item.poi,
                                    type,
                                    item.poi.location,
                                    false,
                                    true,
                            ),
                            false
                    )
                }
            }
        }
    }
}
