/*
 * Sets up a Mapbox icon layer for CloudElement markers, sizing and anchoring each one by its
 * numeric render mode. populateFeature tags each feature with the mode value, both style
 * expressions read that tag, and clicks go to PoiClickedHandler. The cloud anchor is taken from
 * the elementMap passed in when the properties are built.
 */
package app.map.layer.holder

import android.content.Context
import app.navi.map.poi.click.CloudElement
import app.navi.map.poi.click.LayerClickManager
import app.navi.map.poi.click.LayerItemHandler
import app.navi.map.poi.click.MapLayerItem
import app.navi.map.poi.click.MarkerRenderMode
import app.navi.map.poi.click.PoiClickedHandler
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

class PoiExtraIconLayerHolder(layerClickManager: LayerClickManager, context: Context): BaseIconLayerHolder<CloudElement>(CloudElement::class.java, layerClickManager, context) {

    fun refresh() {
        clearAll()
    }

    override fun shouldOverlap(): Boolean = true
    override fun shouldIgnorePlacement(): Boolean = true
    override fun createLayerId(): String = TAG

    override fun populateFeature(feature: Feature, element: CloudElement) {
        super.populateFeature(feature, element)
        // Stores the numeric MarkerRenderMode value, so the matches below compare numbers, unlike
        // the name strings used in NaviIconLayerHolder.
        feature.addNumberProperty(elementTypeKey, element.type.value)
    }

    override fun createClickFilters(): List<LayerItemHandler<*>> {
        return arrayListOf(PoiClickedHandler())
    }

    /**
     * The cloud anchor is chosen once from the first value in elementMap, so every cloud shares
     * it; an empty map gives "top", and ICON markers are always centred.
     */
    override fun getElementIconProperties(elementMap: Map<Long, CloudElement>): Array<PropertyValue<*>>? {
        val baseSizeForCloud = 0.9f
        val baseSizeForIcon = 0.4f

        // Fallback size for any other mode value; a size of 0 hides the icon.
        val baseSize = 0f

        // Interpolates linearly between stops. Below zoom 3.9 all sizes are 0, and from 3.9 to 4
        // markers grow to full size. Clouds then stay at 0.9, while icons stay at 0.4 up to zoom
        // 11 and grow to 0.8 at zoom 15. For example, an icon at zoom 12.5 is 0.55.
        val expressionPropertyValue = PropertyFactory.iconSize(interpolate(
            linear(),
            zoom(),
            stop(3.9f, match(get(elementTypeKey), literal(baseSize), stop(MarkerRenderMode.CLOUD.value, baseSize), stop(MarkerRenderMode.ICON.value, baseSize))),
            stop(4f, match(get(elementTypeKey), literal(baseSize), stop(MarkerRenderMode.CLOUD.value, baseSizeForCloud), stop(MarkerRenderMode.ICON.value, baseSizeForIcon))),
            stop(10f, match(get(elementTypeKey), literal(baseSize), stop(MarkerRenderMode.CLOUD.value, baseSizeForCloud), stop(MarkerRenderMode.ICON.value, baseSizeForIcon))),
            stop(11f, match(get(elementTypeKey), literal(baseSize), stop(MarkerRenderMode.CLOUD.value, baseSizeForCloud), stop(MarkerRenderMode.ICON.value, baseSizeForIcon))),
            stop(12f, match(get(elementTypeKey), literal(baseSize), stop(MarkerRenderMode.CLOUD.value, baseSizeForCloud), stop(MarkerRenderMode.ICON.value, 0.5f))),
            stop(13f, match(get(elementTypeKey), literal(baseSize), stop(MarkerRenderMode.CLOUD.value, baseSizeForCloud), stop(MarkerRenderMode.ICON.value, 0.6f))),
            stop(14f, match(get(elementTypeKey), literal(baseSize), stop(MarkerRenderMode.CLOUD.value, baseSizeForCloud), stop(MarkerRenderMode.ICON.value, 0.7f))),
            stop(15f, match(get(elementTypeKey), literal(baseSize), stop(MarkerRenderMode.CLOUD.value, baseSizeForCloud), stop(MarkerRenderMode.ICON.value, 0.8f)))
        ))

        // Clouds are anchored at the bottom only when the first element is expanded
        val iconAnchor = PropertyFactory.iconAnchor(match(
            get(elementTypeKey), get("bottom"),
            stop(literal(MarkerRenderMode.CLOUD.value), when {elementMap.isEmpty() || !(elementMap.values.first() as CloudElement).isExpanded -> "top" else -> "bottom"}),
            stop(literal(MarkerRenderMode.ICON.value), "center")
        ))
        return arrayOf(expressionPropertyValue, iconAnchor)
    }

    companion object {
        const val TAG = "PoiExtraIconLayerHolder"
        /**
         * Same text as NaviIconLayerHolder's key, but the values stored under it here are numbers.
         */
        const val elementTypeKey: String = "element_type"
    }
}
