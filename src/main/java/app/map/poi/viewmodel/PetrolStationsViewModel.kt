/*
 * Loads petrol stations inside the current map bounds and writes a price note on a few of them.
 * createRequest builds the area query and onResponseReceived replaces poiData. applyFilters or
 * publishResults then run the fuel-price pass over results, which ends by posting the whole result
 * list as a PoisEvent.
 */
package app.map.poi.viewmodel

import app.backup.model2.FuelOrder
import app.cards.FuelPopupHelper
import app.client.core.cards.ServiceCategory as ServiceCategoryConfigurator
import app.charging.model.DataSource
import app.charging.model.GasTypeItem
import app.coroutine.lifecycle.toList
import app.events2.EventBus
import app.log2.AppLogger
import app.network.messages.poi.PoiInAreaRequest
import app.network.messages.poi.PoiListsResponseMessage
import app.poi.PoiType
import app.poi.PoisEvent
import app.poi2.PetrolStationPoi2
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.roadservice.model.FuelType2
import app.util4.toCoordinates

class PetrolStationsViewModel(configurator: ServiceCategoryConfigurator) : NearbyFilterViewModel<PetrolStationPoi2>(configurator) {

    override fun onResponseReceived(response: PoiListsResponseMessage) {
        poiData.clear()
        poiData.addAll(response.petrolStationPois.map { PetrolStationPoi2.fromProto(it) })
    }

    override fun createRequest(): PoiInAreaRequest {
        pendingLocation = lastCenterLocation
        AppLogger.logDebug("PetrolStationsViewModel: centerPoint = $lastCenterLocation")
        val bounds = getBoundaryOrDefault().toList().map { it.toCoordinates() }
        AppLogger.logDebug("PetrolStationsViewModel: bounds = $bounds")
        return PoiInAreaRequest(bounds, PoiType.FuelType.OtherFuel.typeId, configurator.selectedValue)
    }

    override fun onDataChanged() {
    }

    override fun publishResults() {
        // Reuses the current results without filtering poiData again.
        applyFuelFilter()
    }

    override fun applyFilters(filters: List<Int>) {
        results.value = configurator.pointsFilter(poiData)
        applyFuelFilter()
    }

    private fun applyFuelFilter() {
        val prefType = PreferenceKey2.GAS_TYPE_ORDER_N
        val prefs = AppPreferencesHolder.appPreferences
        // The stored value is read by the type the preference key declares
        val order: FuelOrder = when {
            prefType.isBoolUsed() -> prefs.getBooleanPref(prefType) as FuelOrder
            prefType.isFloatUsed() -> prefs.getFloatPref(prefType) as FuelOrder
            prefType.isIntUsed() -> prefs.getIntPref(prefType) as FuelOrder
            prefType.isLongUsed() -> prefs.getLongPref(prefType) as FuelOrder
            prefType.isStringUsed() -> prefs.getStringPref(prefType) as FuelOrder
            prefType.isObjectUsed() -> prefs.getObject(prefType, FuelOrder::class.java)
            else -> throw IllegalArgumentException("PrefType has no Type")
        }
        // The stored fuelList must hold at least one entry, since first() throws on an empty list.
        val firstType: FuelType2 = FuelType2.findByValue(order.fuelList.first())
        // With no results yet nothing is noted and no event is posted.
        results.value?.let { pois ->
            val prices: List<Pair<PetrolStationPoi2, GasTypeItem>> = pois.mapNotNull { poi ->
                (poi as PetrolStationPoi2).petrolPrices.firstOrNull { it.getFuelType() == firstType }?.let {
                    // Only each station's first price of the preferred fuel counts, and only when
                    // its source is FLOTEX; other stations drop out of this pass.
                    if (it.getSource() == DataSource.FLOTEX) Pair(poi, it.toGasTypeItem()) else null
                }
            }.sortedBy { it.first.distance }

            // The three nearest stations plus the two cheapest among the fifteen nearest
            val source = prices.take(3) + prices.take(15).sortedBy { it.second.prize }.take(2)
            // Example: with 20 priced stations, the 3 nearest and the 2 cheapest of the 15 nearest
            // get notes, so 3 to 5 stations; a station in both sets is written twice with the same
            // note.
            source.forEach { it.first.note = FuelPopupHelper.formatPrice(it.second) }
            // The event carries every result, noted or not.
            EventBus.postEvent(PoisEvent(pois), true)
        }
    }
}
