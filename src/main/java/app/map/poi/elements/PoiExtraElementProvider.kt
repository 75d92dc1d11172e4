/*
 * Builds icon elements for RatedRouteModel objects. getObjects supplies an empty list and
 * isElementFor never reports a match. Only a PlainRouteModel yields an element, built as a
 * CloudElement with fixed icon 25.
 */
package app.map.poi.elements

import android.content.Context
import app.navi.map.poi.MapElementIcons
import app.navi.traffic.extra.model.RatedRouteModel
import app.navi.map.poi.click.CloudElement
import app.navi.map.poi.click.MapLineItem
import app.navi.map.poi.click.MarkerRenderMode
import app.navi.map.poi.click.StyledLayerItem

class PoiExtraElementProvider(providerId: Int, context: Context) : BaseElementsProvider<RatedRouteModel>(providerId, context) {
	
	override fun getObjects(): List<RatedRouteModel> { return ArrayList() }
	
	override fun createElement(element: RatedRouteModel?): StyledLayerItem? {
		// A null, a FlaggedRouteModel or anything that is not a PlainRouteModel returns null. Only
		// a PlainRouteModel reaches the else branch.
		when(element){
			is RatedRouteModel.FlaggedRouteModel, !is RatedRouteModel.PlainRouteModel -> return null
			else -> {
				// A resource of 0 means no icon, and then no element is built.
				return MapElementIcons.getIconResource(25).let{ image ->
					if(image == 0) null else CloudElement.CloudElementBuilder().apply{
						setId(nextId())
						// The distance field carries the model's id.
						distance = element.id
						type = MarkerRenderMode.ICON
						// The element is pinned exactly when the model's rate button is visible.
						isPinned = element.rateButtonVisible
						label = element.description
						setLocation(element.coordinates)
						setClickable(false)
						setImageResId(image)
						setImageId(image)
					}.build()
				}
			}
		}
	}
	
	override fun isLineFor(item: MapLineItem?, element: RatedRouteModel?): Boolean = false
	override fun isElementFor(item: StyledLayerItem?, element: RatedRouteModel?): Boolean = false
	
	override fun getProviderName(): String = "PoiExtraElementProvider"
	
}
