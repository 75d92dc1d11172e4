/*
 * Draws location cloud markers as an icon layer whose icons stay hidden until about zoom 5.5 and
 * then show at a fixed 0.9 scale. populateFeature tags every feature with element_type 0, and
 * getElementIconProperties returns size and anchor expressions that read that tag, so the key and
 * the value 0 must agree across both methods. Clicks go through the single ItemClickHandler from
 * createClickFilters, and the layer id is HOLDER_NAME.
 */
package app.map.layer.holder

import android.content.Context
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import app.navi.map.poi.click.ItemClickHandler
import app.navi.map.poi.click.LayerClickManager
import app.navi.map.poi.click.LayerItemHandler
import app.navi.map.poi.click.LocationCloudElement
import app.navi.map.poi.click.MapLayerItem

class LocationCloudIconLayerHolder(layerClickManager: LayerClickManager, context: Context) :
    BaseIconLayerHolder<LocationCloudElement>(
        LocationCloudElement::class.java,
        layerClickManager,
        context
    ) {
    /**
     * ELEMENT_TYPE_KEY is the same string NaviExtraIconLayerHolder uses. DEFAULT_ELEMENT_TYPE is
     * the only value written under it; a value below 0 would send every feature to the 0.0 size
     * fallback at every zoom.
     */
    companion object {
        const val HOLDER_NAME = "LocationCloudIconLayerHolder"
        const val ELEMENT_TYPE_KEY = "element_type"
        const val DEFAULT_ELEMENT_TYPE = 0
    }

    /**
     * Returns true here, while NaviExtraIconLayerHolder returns false and MotileIconLayerHolder
     * does not override it.
     */
    override fun shouldIgnorePlacement(): Boolean {
        return true
    }

    override fun shouldOverlap(): Boolean {
        return false
    }

    /**
     * Registers one ItemClickHandler; the other two holders register no handlers.
     */
    override fun createClickFilters(): List<LayerItemHandler<*>> {
        val list = mutableListOf<LayerItemHandler<*>>()
        list.add(ItemClickHandler())
        return list
    }

    /**
     * Each zoom stop holds a step on element_type, where a value of 0 or above takes that stop's
     * size and anything below 0 gets 0.0. With every feature tagged 0, the size is 0.0 from zoom
     * 3.9 through 5.5 and rises linearly to 0.9 by 5.6, so zoom 5.55 gives 0.45. It then stays at
     * 0.9 through 15 and beyond, because linear interpolation clamps past its last stop and below
     * its first.
     */
    override fun getElementIconProperties(elementMap: Map<Long, LocationCloudElement>): Array<PropertyValue<*>>? {
        // add zoom based icon size
        val zoomRelatedIconSize = PropertyFactory.iconSize(
            Expression.interpolate(
                Expression.linear(), Expression.zoom(),
                Expression.stop(
                    3.9f, Expression.step(
                        Expression.get(ELEMENT_TYPE_KEY), 0.0f,
                        Expression.stop(0, 0.0f),
                    )
                ),
                Expression.stop(
                    4.0f, Expression.step(
                        Expression.get(ELEMENT_TYPE_KEY), 0.0f,
                        Expression.stop(0, 0.0f),
                    )
                ),
                Expression.stop(
                    5.5f, Expression.step(
                        Expression.get(ELEMENT_TYPE_KEY), 0.0f,
                        Expression.stop(0, 0.0f),
                    )
                ),
                Expression.stop(
                    5.6f, Expression.step(
                        Expression.get(ELEMENT_TYPE_KEY), 0.0f,
                        Expression.stop(0, 0.9f),
                    )
                ),
                Expression.stop(
                    10.0f, Expression.step(
                        Expression.get(ELEMENT_TYPE_KEY), 0.0f,
                        Expression.stop(0, 0.9f),
                    )
                ),
                Expression.stop(
                    11.0f, Expression.step(
                        Expression.get(ELEMENT_TYPE_KEY), 0.0f,
                        Expression.stop(0, 0.9f),
                    )
                ),
                Expression.stop(
                    12.0f, Expression.step(
                        Expression.get(ELEMENT_TYPE_KEY), 0.0f,
                        Expression.stop(0, 0.9f),
                    )
                ),
                Expression.stop(
                    13.0f, Expression.step(
                        Expression.get(ELEMENT_TYPE_KEY), 0.0f,
                        Expression.stop(0, 0.9f),
                    )
                ),
                Expression.stop(
                    14.0f, Expression.step(
                        Expression.get(ELEMENT_TYPE_KEY), 0.0f,
                        Expression.stop(0, 0.9f),
                    )
                ),
                Expression.stop(
                    15.0f, Expression.step(
                        Expression.get(ELEMENT_TYPE_KEY), 0.0f,
                        Expression.stop(0, 0.9f),
                    )
                )
            )
        )
        // Both the 0 branch and the fallback yield "bottom", so every icon in this layer sits with
        // its bottom edge on its point.
        val zoomRelatedIconAnchor = PropertyFactory.iconAnchor(
            Expression.match(
                Expression.get(ELEMENT_TYPE_KEY), Expression.literal("bottom"),
                Expression.stop(Expression.literal(0), "bottom"),
            )
        )

        return arrayOf(zoomRelatedIconSize, zoomRelatedIconAnchor)
    }

    override fun populateFeature(feature: Feature, element: LocationCloudElement) {
        super.populateFeature(feature, element)
        // Adds the type tag after the base properties; the size and anchor expressions both read
        // it.
        feature.addNumberProperty(ELEMENT_TYPE_KEY, DEFAULT_ELEMENT_TYPE)
    }

    override fun createLayerId(): String {
        return HOLDER_NAME
    }
}
