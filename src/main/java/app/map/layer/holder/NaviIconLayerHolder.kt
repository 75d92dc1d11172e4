/*
 * Sets up a Mapbox icon layer for FancyElement markers on the navigation map. Each feature is
 * tagged with its element type name, and the icon style reads that tag back to choose an anchor
 * for each type. The overrides give the base holder its layer id, overlap choice, click handler
 * and icon properties. The tag written in populateFeature and the key read by the anchor match
 * must stay the same.
 */
package app.map.layer.holder

import android.content.Context
import app.navi.map.poi.click.AlternativePopupClickHandler
import app.navi.map.poi.click.FancyElement
import app.navi.map.poi.click.LayerClickManager
import app.navi.map.poi.click.LayerItemHandler
import app.navi.map.poi.click.MapLayerItem
import app.navi.traffic.extra.model.NaviElementModel.ElementType
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.style.expressions.Expression.get
import com.mapbox.mapboxsdk.style.expressions.Expression.interpolate
import com.mapbox.mapboxsdk.style.expressions.Expression.linear
import com.mapbox.mapboxsdk.style.expressions.Expression.literal
import com.mapbox.mapboxsdk.style.expressions.Expression.match
import com.mapbox.mapboxsdk.style.expressions.Expression.stop
import com.mapbox.mapboxsdk.style.expressions.Expression.zoom
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue

class NaviIconLayerHolder(layerClickManager: LayerClickManager, context: Context): BaseIconLayerHolder<FancyElement>(FancyElement::class.java, layerClickManager, context) {
    /**
     * Property key written by populateFeature and read by the anchor match; if the two sides
     * differ, no feature matches any listed type.
     */
    val elementTypeKey = "element_type"

    override fun createLayerId(): String = TAG

    override fun populateFeature(feature: Feature, element: FancyElement) {
        super.populateFeature(feature, element)
        // Stores the enum name rather than a number, so the anchor match below compares against
        // ElementType.X.name strings.
        feature.addStringProperty(elementTypeKey, element.type.name)
    }

    override fun shouldOverlap(): Boolean {
        return false
    }

    override fun createClickFilters(): List<LayerItemHandler<*>> {
        // Clicks on this layer go only to AlternativePopupClickHandler.
        return arrayListOf(AlternativePopupClickHandler())
    }

    override fun getElementIconProperties(elementMap: Map<Long, FancyElement>): Array<PropertyValue<*>>? {
        // Both stops give 1, so icons keep their natural size at every zoom; the interpolation
        // only has an effect if the stop values are made to differ.
        val expressionPropertyValue = PropertyFactory.iconSize(interpolate(linear(), zoom(),
            stop(4f, 1f),
            stop(17f, 1f)))

        // Picks the anchor from the feature's type name. For example, TIME_POPUP_TOP_LEFT gets
        // "top-left", which puts the icon's top-left corner on the coordinate so the popup extends
        // down and to the right; waypoint, start and end icons are centred.
        val iconAnchor = PropertyFactory.iconAnchor(match(
            get(elementTypeKey), get("bottom"),
            stop(literal(ElementType.WAYPOINT.name), "center"),
            stop(literal(ElementType.START_ICON.name), "center"),
            stop(literal(ElementType.END.name), "bottom"),
            stop(literal(ElementType.END_ICON.name), "center"),
            stop(literal(ElementType.DESTINATION.name), "bottom"),
            stop(literal(ElementType.TIME_POPUP.name), "bottom"),
            stop(literal(ElementType.TIME_POPUP_ALTERNATIVE_BOTTOM_LEFT.name), "bottom-left"),
            stop(literal(ElementType.TIME_POPUP_ALTERNATIVE_TOP_LEFT.name), "top-left"),
            stop(literal(ElementType.TIME_POPUP_ALTERNATIVE_TOP_RIGHT.name), "top-right"),
            stop(literal(ElementType.TIME_POPUP_ALTERNATIVE_BOTTOM_RIGHT.name), "bottom-right"),

            stop(literal(ElementType.TIME_POPUP_BOTTOM_LEFT.name), "bottom-left"),
            stop(literal(ElementType.TIME_POPUP_TOP_LEFT.name), "top-left"),
            stop(literal(ElementType.TIME_POPUP_TOP_RIGHT.name), "top-right"),
            stop(literal(ElementType.TIME_POPUP_BOTTOM_RIGHT.name), "bottom-right"),
            stop(literal(ElementType.OTHER_FANCY_ELEMENT.name), "bottom")
        ))


        // Size comes first, then anchor; elementMap is not used by this holder.
        return arrayOf(expressionPropertyValue, iconAnchor)
    }

    companion object {
        const val TAG = "NaviIconLayerHolder"
    }
}
