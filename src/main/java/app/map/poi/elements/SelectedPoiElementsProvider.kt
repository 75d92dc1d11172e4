/*
 * Builds a single clickable CoordinatesElement for a TrafficMarker. Its image is the marker's own
 * drawable or the selected-POI icon. getObjects supplies an empty list, and matching goes by
 * marker id alone.
 */
package app.map.poi.elements

import android.content.Context
import app.log2.AppLogger
import app.navi.traffic.extra.model.TrafficMarker
import app.navi.map.poi.click.CoordinatesElement
import app.navi.map.poi.click.MapLineItem
import app.navi.map.poi.click.MapPoiItem
import app.navi.map.poi.click.StyledLayerItem
import app.navigation.poi.category.PoiCategory

class SelectedPoiElementsProvider(providerId: Int, context: Context) : BaseElementsProvider<TrafficMarker>(providerId, context) {
	
	override fun getObjects(): List<TrafficMarker> { return ArrayList() }
	
	override fun createElement(poi: TrafficMarker?): CoordinatesElement? {
		if(poi == null) return null
		// A drawableRes of 0 falls back to the SELECTED_POI resource. If that is also 0, no
		// element is returned at the end.
		val imageId = if(poi.drawableRes != 0) poi.drawableRes else PoiCategory.SELECTED_POI.resId
		AppLogger.logDebug("PoiElementsProvider: createMarkerViewsFromObject: id " + imageId)
		// The id is taken before the zero check, so it is used even when no element is built.
		val rnd = nextId()
		val builder = CoordinatesElement.CoordinatesElementBuilder()
		builder.setId(rnd)
			.setLocation(poi.coordinates)
			.setImageResId(imageId)
			.setClickable(true)
			.setImageId(imageId)
		return if(imageId != 0) builder.build() else null
	}
	
	override fun isLineFor(item: MapLineItem, marker: TrafficMarker): Boolean  = false
	
	/**
	 * Matches only a MapPoiItem whose poi id equals the marker id. Location and image are not
	 * compared.
	 */
	override fun isElementFor(item: StyledLayerItem, marker: TrafficMarker): Boolean = (item is MapPoiItem) && marker.id == item.poi.id
	
	override fun getProviderName(): String = "SelectedPoiElementsProvider"
	
}
