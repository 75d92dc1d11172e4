/*
 * Callbacks a card holder sends upward when the user acts on a POI: paging, map display, routing,
 * calling, editing, popups and selection. Holders keep the listener in a nullable field and skip
 * the call when it is null.
 */
package app.poi.card

import app.charging.model.ServiceStation
import app.poi.PoiType
import app.poi.paging.PoiCard
import app.poi.paging.PoiMetadata
import pl.lorletix.libraries.events.model.ILocation

interface PoiActionListener {
	fun loadPage(pagingData: PoiCard)

	fun showPoiOnMap(id: Long, poiType: PoiType, location: ILocation?)

	fun addPoiToRoute(id: Long, poiType: PoiType, location: ILocation?)

	fun callPhone(id: Long, phoneNumber: String)

	fun editPoiDetails(id: Long, name: String, location: ILocation, isFav: Boolean, street: String, city: String)

	fun showLocationOnMap(name: String, location: ILocation?)

	fun showPoiPopup(id: Long, poi: PoiMetadata, name: String?, popupModel: ServiceStation?)

	fun onPoiSelected(id: Long)
}
