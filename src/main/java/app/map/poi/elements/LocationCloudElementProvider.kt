/*
 * Turns LocationCloud values into map markers whose bitmap is rendered from an inflated layout.
 * createElement picks one of four layouts from the element's flags and writes the name into it. It
 * then rasterizes the layout through BaseElementsProvider.BitmapHelper and builds a
 * LocationCloudElement. Last, it sets the element's identifier from the title and both flags.
 * getObjects is empty and the line and matching hooks return null or false, so this provider only
 * turns elements handed to createElement into markers.
 */
package app.map.poi.elements

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import app.navi.map.poi.click.LocationCloudElement
import app.navi.map.poi.click.MapLineItem
import app.navi.map.poi.click.StyledLayerItem
import app.poi.LocationCloud
import pl.lorletix.pelnodex.mobi.android.pelnodex_map.R

class LocationCloudElementProvider(providerId : Int, val context : Context) : BaseElementsProvider<LocationCloud?>(providerId, context) {
    override fun getObjects(): List<LocationCloud?> = arrayListOf()

    override fun getProviderName(): String = "LocationCloudElementProvider"

    override fun getRouteLines(element: LocationCloud?): Array<MapLineItem?>? = null

    override fun isElementFor(item: StyledLayerItem?, element: LocationCloud?): Boolean = false

    override fun isLineFor(item: MapLineItem?, element: LocationCloud?): Boolean = false

    override fun createElement(element: LocationCloud?): StyledLayerItem?{

        if (element == null){
            return null
        }

        val builder = LocationCloudElement.LocationCloudElementBuilder()
        builder.setId(nextId())

        builder.setLocation(element.coordinates)
        // Only highway knot clouds are clickable; plain location clouds are not.
        builder.setClickable(element.fromHighwayKnot)
        builder.title = element.name
        builder.timestamp = element.id


        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        // A non-knot element always gets item_location_info. For a knot, selected is checked
        // before highlighted, so a knot with both flags set uses the entrance layout.
        val container = if (element.fromHighwayKnot){
            if (element.selected){
                layoutInflater.inflate(R.layout.item_highway_knot_info_entrance, null)
            } else if (element.highlighted){
                layoutInflater.inflate(R.layout.item_highway_knot_info_exit, null)
            } else {
                layoutInflater.inflate(R.layout.item_highway_knot_info, null)
            }
        } else {
            layoutInflater.inflate(R.layout.item_location_info, null)
        }

        container.layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // Each of the four layouts must hold a TextView with id descriptionText, or the lookup
        // yields null and this assignment throws.
        container.findViewById<TextView>(R.id.descriptionText).text = element.name

        container.let { view ->
            builder.setBitmap(BaseElementsProvider.BitmapHelper.createBitmap(view, true))
        }

        val styledLayerItem = builder.build()
        // Runs on the built item, so the identifier is set after build. With title "A1", selected
        // true and highlighted false it becomes "A1truefalse".
        applyKey(styledLayerItem, element)
        return styledLayerItem
    }

    private fun applyKey(
        styledLayerItem: LocationCloudElement,
        element: LocationCloud
    ) {
        // identifier includes the state flags, so a changed state gives a different identifier
        styledLayerItem.identifier = styledLayerItem.title + element.selected + element.highlighted
    }
}
