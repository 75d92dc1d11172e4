/*
 * Turns POIs into map items for the base provider. getObjects supplies the POIs, createElement
 * builds one marker per POI, and createPolygons and createLine build their shapes. isElementFor
 * then decides whether an existing marker still fits a POI. Marker draw order comes from zoomFor,
 * which reads the weights table. An EventInfo with a note is drawn from an inflated petrol-station
 * view turned into a bitmap, and its note-based identifier is what isElementFor later compares.
 */
package app.map.poi.elements

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.device.AppEnvironment
import app.poi.hud.getMarkerStyle
import app.poi2.DynamicPoi
import app.poi2.PolygonPoi
import app.log2.AppLogger
import app.events2.EventInfo
import app.events2.Poi
import app.poi.PoiType
import app.map.geometry.DistanceFilter
import app.map.overlay.PoiCache
import app.navi.map.poi.click.AbstractLineElement
import app.navi.map.poi.click.MapLineItem
import app.navi.map.poi.click.MapPoiItem
import app.navi.map.poi.click.RouteLineElement
import app.navi.map.poi.click.StyledLayerItem
import app.traffic.style.TrafficJamStyles
import app.navigation.poi.category.PoiCategory
import com.mapbox.mapboxsdk.annotations.PolygonOptions
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.android.synthetic.main.petrol_station_view.view.*
import androidx.core.content.ContextCompat
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.pelnodex_map.R

class PoiElementsProvider(providerId: Int, context: Context?, private val nearbyMap : Boolean) : BaseElementsProvider<Poi>(providerId, context) {
	/**
	 * Fill colour shared by every non-empty polygon built in createPolygons.
	 */
	private val polygonColor = Color.parseColor("#ffa856")
	private val distanceFilter = DistanceFilter()
	// Draw order of markers per POI type: areas below reports, speed cameras on top
	private val weights = mapOf(
		PoiType.AreaPoiType.StaticUnknown to 1f,
		PoiType.AreaPoiType.FeeControl to 1f,
		PoiType.AreaPoiType.StaticSpeedCameraStatistics to 2f,
		PoiType.PoiKind.DynamicUnknown to 3f,
		PoiType.PoiKind.Roadworks to 4f,
		PoiType.PoiKind.StoppedVehicle to 5f,
		PoiType.PoiKind.Danger to 6f,
		PoiType.PoiKind.Inspection to 7f,
		PoiType.AreaPoiType.StaticTrafficLightSpeedCameraStatistics to 7f,
		PoiType.AreaPoiType.TrafficLightSpeedCamera to 7f,
		PoiType.PoiKind.Accident to 8f,
		PoiType.AreaPoiType.SpeedCamera to 9f,
		PoiType.PoiKind.Police to 9f,
		PoiType.PoiKind.SpeedCamera to 10f
	)
	/**
	 * An EventInfo with a note gets 11, above every weight, so priced stations sit on top. Any
	 * other POI takes its type's weight, and types missing from the table keep 1. For example,
	 * Police gives 9 and Roadworks gives 4.
	 */
	private fun Poi.zoomFor(): Float {
		var i = 1f
		if(this is EventInfo && note != null){
			i = 11f
		}else{
			weights[poiType]?.let{i = it}
		}
		return i
	}
	
	/**
	 * With nearbyMap set there is no object list at all. Otherwise the cached POIs pass through
	 * the distance filter first.
	 */
	override fun getObjects(): List<Poi>? = if(nearbyMap) null else distanceFilter.filterByDistance(PoiCache.getPois())
	
	override fun createElement(poi: Poi?): StyledLayerItem?{
		// Unknown and hidden types never get a marker, nor do POIs without a category or with
		// resId 0.
		if(poi == null || poi.poiType is PoiType.UnknownType || poi.poiType is PoiType.HiddenType) return null
		val textureType = PoiCategory.fromPoi(poi)
		AppLogger.logDebug("PoiElementsProvider: createMarkerViewsFromObject: textureType " + textureType)
		if(textureType == null)
			return null
		val imageId = textureType.resId
		AppLogger.logDebug("PoiElementsProvider: createMarkerViewsFromObject: id " + imageId)
		if(imageId == 0)
			return null
		// Taken only after every early return, so an id is used up only when a marker is actually
		// built.
		val rnd = nextId()
		if(poi is EventInfo && poi.note != null) {
			val petrolStationMarker = LayoutInflater.from(context).inflate(R.layout.petrol_station_view, null)
			// The view is inflated without a parent, so it has no layout params until these
			// wrap-content ones are set before it is drawn into the bitmap.
			petrolStationMarker.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
			// OtherFuel and every unlisted type share the generic petrol logo.
			petrolStationMarker.imagePetrolLogo.setImageResource(when(poi.poiType){
				PoiType.FuelType.EvlanorCategory -> R.drawable.evlanor_logo_red_oval
				PoiType.FuelType.ElectroCategory -> R.drawable.ic_electro_station_logo
				PoiType.FuelType.ElectroPetrolCategory -> R.drawable.ic_electropetrol_station_logo
				PoiType.FuelType.OtherFuel -> R.drawable.ic_petrol_station_logo
				else -> R.drawable.ic_petrol_station_logo
			})
			petrolStationMarker.textPrice.text = poi.note
			// The good-fuel icon follows isActive, which is also part of the identifier.
			petrolStationMarker.goodFuelIcon.setVisible(poi.isActive)
			// The identifier joins note and isActive, e.g. note "5.99" and active gives
			// "5.99true"; isElementFor checks that it equals the note joined with isActive.
			return MapPoiItem.MapPoiItemBuilder().setId(rnd).setImageId(imageId).setLocation(poi.simpleLocation).setPoi(poi).setClickable(true).setOrder(poi.zoomFor()).setBitmap(BaseElementsProvider.BitmapHelper.createBitmap(petrolStationMarker, true)).build().apply { identifier = (poi.note ?: "") + poi.isActive }
		}else{
			// Plain markers use the category resource as both the image resource and the image id.
			return MapPoiItem.MapPoiItemBuilder().setId(rnd).setLocation(poi.simpleLocation).setPoi(poi).setImageResId(imageId).setClickable(true).setOrder(poi.zoomFor()).setImageId(imageId).build()
		}
	}
	
	/**
	 * Each polygon of a PolygonPoi gives one entry, and an empty coordinate list gives null, so
	 * indices stay aligned with poi.polygons. Any other POI gives null.
	 */
	override fun createPolygons(poi: Poi?): Array<PolygonOptions?>? = if(poi is PolygonPoi){
		poi.polygons.map{
			val area = it.coordinatesList
			if(area.isNotEmpty()){
				PolygonOptions().apply{
					alpha(1f)
					fillColor(polygonColor)
					area.forEach{coordinates -> add(LatLng(coordinates.latitude, coordinates.longitude))}
				}
			}else null
		}.toTypedArray()
	}else null
	
	/**
	 * Only when AppEnvironment.isFeatureDisabled() and the POI is a DynamicPoi. Only the first
	 * polygon is drawn, coloured from the marker style of its type.
	 */
	override fun createLine(poi: Poi?): AbstractLineElement? = if(AppEnvironment.isFeatureDisabled()) (poi as? DynamicPoi)?.let{ polygonPoi ->
		polygonPoi.polygons.firstOrNull()?.let{
			// The line takes the POI's own id rather than one from nextId.
			RouteLineElement.RouteLineElementBuilder().apply{
				setId(polygonPoi.id)
				setZoomValues(TrafficJamStyles.createEmptyLayerStyle())
				withCoordinates(it.coordinatesList)
				color = ContextCompat.getColor(context, polygonPoi.poiType.getMarkerStyle().poiIconResources.colorNotificationBackground)
			}.build()
		}
	} else null
	
	/**
	 * Reuse needs the same id, the same selection state and a location within 1e-5. For an
	 * EventInfo with a note, the identifier must also equal that note joined with isActive.
	 */
	override fun isElementFor(item: StyledLayerItem, poi: Poi?): Boolean { return (item is MapPoiItem) && poi?.let{it.id == item.poi.id && it.isSelected == item.poi.isSelected && Math.abs(it.location.latitude - item.poi.location.latitude) < 1e-5 && Math.abs(it.location.longitude - item.poi.location.longitude) < 1e-5} == true && ((poi as? EventInfo)?.let{ e -> e.note?.let{ item.identifier == it + e.isActive } } ?: true) }
	
	/**
	 * Returns false for every line item and POI.
	 */
	override fun isLineFor(item: MapLineItem, poi: Poi?): Boolean = false
	
	override fun getProviderName(): String = "PoiElementsProvider"
}
