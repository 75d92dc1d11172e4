/*
 * Draws navigation extra markers of three kinds, ICON, CLOUD and DZIUBEK, in one layer, each with
 * its own zoom-based size, anchor and offset. populateFeature copies each element's MarkerIconType
 * value into element_type, and all three expressions from getElementIconProperties branch on that
 * property. A new marker kind therefore needs a stop or match added in every expression. The layer
 * has no click handlers and uses HOLDER_NAME as its id, and refresh empties it through the base
 * class.
 */
package app.map.layer.holder

import android.content.Context
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import app.navi.map.poi.click.LayerClickManager
import app.navi.map.poi.click.LayerItemHandler
import app.navi.map.poi.click.MapLayerItem
import app.navi.map.poi.click.MarkerIconType
import app.navi.map.poi.click.TypedElement

class NaviExtraIconLayerHolder(layerClickManager: LayerClickManager, context: Context) :
    BaseIconLayerHolder<TypedElement>(
        TypedElement::class.java,
        layerClickManager,
        context
    ) {
    /**
     * ELEMENT_TYPE_KEY matches the key in LocationCloudIconLayerHolder, but here its value varies
     * per element, so there is no default type constant.
     */
    companion object {
        const val HOLDER_NAME = "NaviExtraIconLayerHolder"
        const val ELEMENT_TYPE_KEY = "element_type"
    }

    /**
     * Both placement hooks return false here, whereas LocationCloudIconLayerHolder returns true
     * for shouldIgnorePlacement and MotileIconLayerHolder returns true for shouldOverlap.
     */
    override fun shouldIgnorePlacement(): Boolean {
        return false
    }

    override fun shouldOverlap(): Boolean {
        return false
    }

    override fun createClickFilters(): List<LayerItemHandler<*>> {
        return mutableListOf<LayerItemHandler<*>>()
    }

    /**
     * Sizes come from a linear zoom interpolation in which every stop is a step over element_type.
     * A step picks the size of the highest stop not above the type value, and a value below ICON's
     * gets 0.0. Step stops must be ascending, so the ICON, CLOUD and DZIUBEK values are expected
     * in that order. At zoom 10.5 a CLOUD is halfway from 0.9 to 1.0, giving 0.95, and an ICON
     * gets 0.7. Sizes are flat between zoom 0 and 4 and keep their zoom-15 values above 15.
     */
    override fun getElementIconProperties(elementMap: Map<Long, TypedElement>): Array<PropertyValue<*>>? {
        val zoomRelatedIconSize = PropertyFactory.iconSize(
            Expression.interpolate(
                Expression.linear(), Expression.zoom(),
                Expression.stop(
                    0.0f, Expression.step(
                        Expression.get(ELEMENT_TYPE_KEY), 0.0f,
                        Expression.stop(MarkerIconType.ICON.value, 0.5f),
                        Expression.stop(MarkerIconType.CLOUD.value, 0.9f),
                        Expression.stop(MarkerIconType.DZIUBEK.value, 0.6f),
                    )
                ),
                Expression.stop(
                    4.0f, Expression.step(
                        Expression.get(ELEMENT_TYPE_KEY), 0.0f,
                        Expression.stop(MarkerIconType.ICON.value, 0.5f),
                        Expression.stop(MarkerIconType.CLOUD.value, 0.9f),
                        Expression.stop(MarkerIconType.DZIUBEK.value, 0.6f),
                    )
                ),
                Expression.stop(
                    10.0f, Expression.step(
                        Expression.get(ELEMENT_TYPE_KEY), 0.0f,
                        Expression.stop(MarkerIconType.ICON.value, 0.6f),
                        Expression.stop(MarkerIconType.CLOUD.value, 0.9f),
                        Expression.stop(MarkerIconType.DZIUBEK.value, 0.7f),
                    )
                ),
                Expression.stop(
                    11.0f, Expression.step(
                        Expression.get(ELEMENT_TYPE_KEY), 0.0f,
                        Expression.stop(MarkerIconType.ICON.value, 0.8f),
                        Expression.stop(MarkerIconType.CLOUD.value, 1.0f),
                        Expression.stop(MarkerIconType.DZIUBEK.value, 0.8f),
                    )
                ),
                Expression.stop(
                    12.0f, Expression.step(
                        Expression.get(ELEMENT_TYPE_KEY), 0.0f,
                        Expression.stop(MarkerIconType.ICON.value, 0.9f),
                        Expression.stop(MarkerIconType.CLOUD.value, 1.1f),
                        Expression.stop(MarkerIconType.DZIUBEK.value, 0.9f),
                    )
                ),
                Expression.stop(
                    13.0f, Expression.step(
                        Expression.get(ELEMENT_TYPE_KEY), 0.0f,
                        Expression.stop(MarkerIconType.ICON.value, 0.9f),
                        Expression.stop(MarkerIconType.CLOUD.value, 1.2f),
                        Expression.stop(MarkerIconType.DZIUBEK.value, 0.9f),
                    )
                ),
                Expression.stop(
                    14.0f, Expression.step(
                        Expression.get(ELEMENT_TYPE_KEY), 0.0f,
                        Expression.stop(MarkerIconType.ICON.value, 0.9f),
                        Expression.stop(MarkerIconType.CLOUD.value, 1.3f),
                        Expression.stop(MarkerIconType.DZIUBEK.value, 1.0f),
                    )
                ),
                Expression.stop(
                    15.0f, Expression.step(
                        Expression.get(ELEMENT_TYPE_KEY), 0.0f,
                        Expression.stop(MarkerIconType.ICON.value, 1.0f),
                        Expression.stop(MarkerIconType.CLOUD.value, 1.4f),
                        Expression.stop(MarkerIconType.DZIUBEK.value, 1.0f),
                    )
                )
            )
        )
        // ICON markers are centred on their point, while CLOUD, DZIUBEK and any unmatched type
        // hang above it from their bottom edge.
        val zoomRelatedIconAnchor = PropertyFactory.iconAnchor(
            Expression.match(
                Expression.get(ELEMENT_TYPE_KEY), Expression.literal("bottom"),
                Expression.stop(Expression.literal(MarkerIconType.ICON.value), "center"),
                Expression.stop(Expression.literal(MarkerIconType.CLOUD.value), "bottom"),
                Expression.stop(Expression.literal(MarkerIconType.DZIUBEK.value), "bottom"),
            )
        )
        // Only DZIUBEK is shifted, by 9 along x, and the style multiplies icon-offset by
        // icon-size. At zoom 10, with a size of 0.7, the shift is 6.3, and at zoom 15 it is 9.
        val iconOffset = PropertyFactory.iconOffset(
            Expression.match(
                Expression.get(ELEMENT_TYPE_KEY), Expression.literal(floatArrayOf(0.0f, 0.0f)),
                Expression.stop(Expression.literal(MarkerIconType.ICON.value), floatArrayOf(0.0f, 0.0f)),
                Expression.stop(Expression.literal(MarkerIconType.CLOUD.value), floatArrayOf(0.0f, 0.0f)),
                Expression.stop(Expression.literal(MarkerIconType.DZIUBEK.value), floatArrayOf(9.0f, 0.0f))
            )
        )
        return arrayOf(zoomRelatedIconSize, zoomRelatedIconAnchor, iconOffset)
    }

    override fun populateFeature(feature: Feature, element: TypedElement) {
        super.populateFeature(feature, element)
        // Writes the marker kind after the base properties. A type value missing from the matches
        // still gets a bottom anchor and zero offset, and it takes its size from the lower step
        // stop or 0.0.
        feature.addNumberProperty(ELEMENT_TYPE_KEY, element.type.value)
    }

    override fun createLayerId(): String {
        return HOLDER_NAME
    }

    /**
     * Only calls the base class's clearAll; nothing is added back here.
     */
    fun refresh() {
        clearAll()
    }
}
