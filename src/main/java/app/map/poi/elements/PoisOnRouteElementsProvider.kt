/*
 * Builds clickable markers for POIs on the route, taken from RoutePoiCache.
 * PoiCategory.fromRoutePoi picks each marker's image, and a POI with no category or a zero
 * resource gets no marker. isElementFor keeps an existing marker only while id and selection both
 * still match.
 */
package app.map.poi.elements

import android.content.Context
import app.log2.AppLogger
import app.map.geometry.coordinatesToLocation
import app.map.overlay.RoutePoiCache
import app.navi.map.poi.click.MapLineItem
import app.navi.map.poi.click.MapPoiItem
import app.navi.map.poi.click.PoiOnRouteElement
import app.navi.map.poi.click.StyledLayerItem
import app.navigation.poi.category.PoiCategory
import pl.lorletix.libraries.network.model.navi.PoiOnRoute

class PoisOnRouteElementsProvider(providerId: Int, context: Context) : BaseElementsProvider<PoiOnRoute>(providerId, context) {
	
	override fun getObjects(): List<PoiOnRoute> = RoutePoiCache.getPois()
	
	override fun createElement(poi: PoiOnRoute?): StyledLayerItem? {
		if(poi == null) return null
		val textureType = PoiCategory.fromRoutePoi(poi)
		AppLogger.logDebug("PoiElementsProvider: createMarkerViewsFromObject: textureType " + textureType)
		if(textureType == null)
			return null
		val imageId = textureType.resId
		AppLogger.logDebug("PoiElementsProvider: createMarkerViewsFromObject: id " + imageId)
		// The id is taken before the zero-resource check at the end, so a POI whose category
		// resource is 0 still uses up an id.
		val rnd = nextId()
		val builder = PoiOnRouteElement.PoiOnRouteElementBuilder()
		// The route POI's coordinates are converted to a location for the marker.
		builder.setId(rnd)
			.setLocation(poi.location.coordinatesToLocation())
			.withPoi(poi)
			.setImageResId(imageId)
			.setClickable(true)
			.setImageId(imageId)
		return if(imageId != 0) builder.build() else null
	}
	
	override fun isLineFor(item: MapLineItem, poi: PoiOnRoute): Boolean = false
	
	/**
	 * A change in the POI's selected flag makes the old element stop matching. Location and image
	 * are not compared.
	 */
	override fun isElementFor(item: StyledLayerItem, poi: PoiOnRoute): Boolean = (item is PoiOnRouteElement) && poi.id == item.poi?.id && poi.selected == item.poi?.selected
	
	override fun getProviderName(): String = "PoisOnRouteElementsProvider"
	
}
