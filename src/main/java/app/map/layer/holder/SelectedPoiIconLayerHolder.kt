/*
 * Configures a Mapbox icon layer for CoordinatesElement items by filling in the
 * BaseIconLayerHolder hooks: a fixed layer id, an empty click-handler list, shouldOverlap
 * returning true and a zoom-driven icon size. populateFeature stamps each feature with
 * POI_ZOOM_TYPE, POI_TYPE and POI_ID, and the iconSize expression reads POI_ZOOM_TYPE back per
 * feature at render time. populateFeature always writes 0, and each step's only stop is at 0, so
 * every feature gets that stop's scale, interpolated linearly across zoom. For example, at zoom
 * 12.5 the size is halfway between 1.1 and 1.2, so 1.15; it holds 0.9 below zoom 4 and 1.4 above
 * zoom 20.
 */
package app.map.layer.holder

import android.content.Context
import app.navi.map.poi.click.CoordinatesElement
import app.navi.map.poi.click.LayerClickManager
import app.navi.map.poi.click.LayerItemHandler
import app.navi.map.poi.click.MapLayerItem
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue

/**
 * Icon layer for CoordinatesElement items. Every feature carries the three properties set in
 * populateFeature, and the scale expression below reads POI_ZOOM_TYPE back from them.
 */
internal class SelectedPoiIconLayerHolder(
    layerClickManager: LayerClickManager,
    context: Context
) : BaseIconLayerHolder<CoordinatesElement>(
    CoordinatesElement::class.java,
    layerClickManager,
    context
) {
    /**
     * Returns the companion constant, so every instance uses the same fixed layer id.
     */
    override fun createLayerId() = LAYER_ID

    /**
     * Builds a new empty list on each call, so no LayerItemHandler is supplied for this layer's
     * items.
     */
    override fun createClickFilters(): List<LayerItemHandler<MapLayerItem>> = ArrayList()

    // Icon scale per zoom stop; only features whose POI_ZOOM_TYPE is 0 get a non-zero scale
    override fun getElementIconProperties(
        elementMapOnRoute: Map<Long, CoordinatesElement>
    ): Array<PropertyValue<*>>? = arrayOf(
        PropertyFactory.iconSize(
            Expression.interpolate(
                Expression.linear(),
                Expression.zoom(),
                Expression.stop(
                    4f,
                    Expression.step(
                        Expression.get(POI_ZOOM_TYPE_KEY),
                        DEFAULT_VALUE.toFloat(),
                        Expression.stop(0, 0.9f)
                    )
                ),
                Expression.stop(
                    10f,
                    Expression.step(
                        Expression.get(POI_ZOOM_TYPE_KEY),
                        DEFAULT_VALUE.toFloat(),
                        Expression.stop(0, 1f)
                    )
                ),
                Expression.stop(
                    11f,
                    Expression.step(
                        Expression.get(POI_ZOOM_TYPE_KEY),
                        DEFAULT_VALUE.toFloat(),
                        Expression.stop(0, 1f)
                    )
                ),
                Expression.stop(
                    12f,
                    Expression.step(
                        Expression.get(POI_ZOOM_TYPE_KEY),
                        DEFAULT_VALUE.toFloat(),
                        Expression.stop(0, 1.1f)
                    )
                ),
                Expression.stop(
                    13f,
                    Expression.step(
                        Expression.get(POI_ZOOM_TYPE_KEY),
                        DEFAULT_VALUE.toFloat(),
                        Expression.stop(0, 1.2f)
                    )
                ),
                Expression.stop(
                    14f,
                    Expression.step(
                        Expression.get(POI_ZOOM_TYPE_KEY),
                        DEFAULT_VALUE.toFloat(),
                        Expression.stop(0, 1.3f)
                    )
                ),
                Expression.stop(
                    15f,
                    Expression.step(
                        Expression.get(POI_ZOOM_TYPE_KEY),
                        DEFAULT_VALUE.toFloat(),
                        Expression.stop(0, 1.4f)
                    )
                ),
                Expression.stop(
                    20f,
                    Expression.step(
                        Expression.get(POI_ZOOM_TYPE_KEY),
                        DEFAULT_VALUE.toFloat(),
                        Expression.stop(0, 1.4f)
                    )
                )
            )
        )
    )

    override fun shouldOverlap() = true

    override fun populateFeature(
        feature: Feature,
        element: CoordinatesElement
    ) {
        // Always DEFAULT_VALUE (0), which reaches each step's stop at 0, so the icon takes the
        // zoom scale rather than the 0f fallback.
        feature.addNumberProperty(POI_ZOOM_TYPE_KEY, DEFAULT_VALUE)
        // The stored value is the key string itself, identical on every feature.
        feature.addStringProperty(
            POI_TYPE_KEY,
            POI_TYPE_KEY
        )
        // POI_ID comes from the element's timestamp, stored as a number property.
        feature.addNumberProperty(POI_ID_KEY, element.timestamp)
    }

    companion object {
        const val LAYER_ID = "SelectedPoiIconLayerHolder"

        const val POI_TYPE_KEY = "POI_TYPE"
        const val POI_ID_KEY = "POI_ID"

        /**
         * This name must match the key passed to Expression.get in getElementIconProperties,
         * because that is the property the size expression reads.
         */
        const val POI_ZOOM_TYPE_KEY = "POI_ZOOM_TYPE"
        /**
         * Used in two places: as the POI_ZOOM_TYPE written on each feature, and, as 0f, as the
         * step fallback size.
         */
        const val DEFAULT_VALUE = 0
    }
}
