/*
 * Shows a single geocode result as a card by turning it into one PoiMetadata and passing it to the
 * PoiCardController base. The geocode's POI type picks the card category and decides whether a
 * dedicated PoiCardPagingSource is used. After a rebuild, the adapter is refreshed and its first
 * card is selected.
 */
package app.cards

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.map.geometry.coordinatesToLocation
import app.map.listener.MapEventDispatcher
import app.poi.PoiType
import app.poi.paging.PoiCardPagingSource
import app.poi.paging.PoiMetadata
import location.geometry.toPelnodexLocation
import pl.lorletix.libraries.network.model.GeocodeDescription

class GeocodeCardsController(
    cardsRecycler: RecyclerView,
    mapCallbacks: MapEventDispatcher,
    viewModelScope: LifecycleCoroutineScope,
    callback: PoiCardController.PoiCardEvents? = null,
) : PoiCardController(
    cardsRecycler,
    null,
    mapCallbacks,
    viewModelScope,
    callback
) {
    /**
     * Refresh has to follow the base rebuild so that the new adapter loads its data before card 0
     * is selected.
     */
    override fun rebuildAdapter() {
        super.rebuildAdapter()
        adapter?.refresh()
        selectCard(0)
    }

    fun showGeocode(geocode: GeocodeDescription) {
        // Any geocode type not listed here becomes PoiType.GeocodeType, which also forces the
        // dedicated paging source below.
        val poiType = when (geocode.geocodePoiType) {
            app.roadservice.model.PoiType.PETROL_STATION -> PoiType.FuelType.OtherFuel
            app.roadservice.model.PoiType.REPAIR_SHOP -> PoiType.WorkshopType.DefaultServiceCategory
            app.roadservice.model.PoiType.RESTAURANT -> PoiType.RestaurantType.NoRecommendationRestaurantCategory
            app.roadservice.model.PoiType.JALMEVIO -> PoiType.JalmevioType
            else -> PoiType.GeocodeType
        }
        // The list always holds exactly one entry. The coordinates are asserted non-null, so a
        // geocode without coordinates throws here before anything is shown.
        val pois = listOf(PoiMetadata(
            id = geocode.advertIdentifier,
            poiType = poiType,
            location = geocode.coordinates!!.coordinatesToLocation().toPelnodexLocation()
        ).apply {
            geocodeDescription = geocode
        })
        // Plain geocodes and entries without an advert get their own paging source.
        if (geocode.advertIdentifier != 0L && poiType !is PoiType.GeocodeType) {
            showPois(pois)
        } else {
            showPois(pois, PoiCardPagingSource(pois))
        }
        // The list starts hidden; as in applyPois, the cards shown are expanded.
        show()
    }
}
