/*
 * Feeds a Mapbox symbol layer of POIs shown along a route. populateFeature writes the same zoom
 * type onto every feature, along with the icon-type tag and the POI id. getElementIconProperties
 * returns a single size expression that reads that zoom type back at render time. Clicks on the
 * layer go through the RoutePoiClickHandler list built by createClickFilters.
 */
package app.map.layer.holder

import android.content.Context
import app.navi.map.poi.click.LayerClickManager
import app.navi.map.poi.click.LayerItemHandler
import app.navi.map.poi.click.MapLayerItem
import app.navi.map.poi.click.PoiOnRouteElement
import app.navi.map.poi.click.RoutePoiClickHandler
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue

/**
 * Takes no map flag, and its property array carries only icon size, with no anchor or offset.
 */
class PoiOnRouteIconLayerHolder(
        layerClickManager: LayerClickManager,
        context: Context
) : BaseIconLayerHolder<PoiOnRouteElement>(PoiOnRouteElement::class.java, layerClickManager, context) {
    override fun shouldOverlap(): Boolean {
        return true
    }

    /**
     * Builds a new list on every call, holding a single RoutePoiClickHandler.
     */
    override fun createClickFilters(): List<LayerItemHandler<*>> {
        val clickables = ArrayList<LayerItemHandler<*>>()
        clickables.add(RoutePoiClickHandler())
        return clickables
    }

    /**
     * elementMapOnRoute is not read; the expression is the same for any set of elements.
     */
    override fun getElementIconProperties(elementMapOnRoute: Map<Long, PoiOnRouteElement>): Array<PropertyValue<*>>? {
        // Because populateFeature always writes ICON_CODE_0, features here follow the first
        // column, rising linearly from 0.5 at zoom 4 to 1.0 at 15. Example: zoom 7 lies halfway
        // between stops 4 and 10, giving 0.5 + 0.5 × 0.1 = 0.55, and zoom 13.5 gives 0.85. The
        // stop at 20 repeats 15, so size stays 1.0 from 15 upward, and below 4 it stays 0.5.
        val iconSize: PropertyValue<Expression>
        // Icon size per map zoom level, picked by the feature's zoom type
        iconSize = PropertyFactory.iconSize(Expression.interpolate(Expression.linear(), Expression.zoom(),
                Expression.stop(4f,
                        Expression.step(Expression.get(PROP_ZOOM_TYPE_KEY), 0f,
                                Expression.stop(ICON_CODE_0, 0.5f),
                                Expression.stop(ICON_CODE_1, 0.9f))
                ),
                Expression.stop(10f,
                        Expression.step(Expression.get(PROP_ZOOM_TYPE_KEY), 0f,
                                Expression.stop(ICON_CODE_0, 0.6f),
                                Expression.stop(ICON_CODE_1, 1f))
                ),
                Expression.stop(11f,
                        Expression.step(Expression.get(PROP_ZOOM_TYPE_KEY), 0f,
                                Expression.stop(ICON_CODE_0, 0.6f),
                                Expression.stop(ICON_CODE_1, 1f))
                ),
                Expression.stop(12f,
                        Expression.step(Expression.get(PROP_ZOOM_TYPE_KEY), 0f,
                                Expression.stop(ICON_CODE_0, 0.7f),
                                Expression.stop(ICON_CODE_1, 1.1f))
                ),
                Expression.stop(13f,
                        Expression.step(Expression.get(PROP_ZOOM_TYPE_KEY), 0f,
                                Expression.stop(ICON_CODE_0, 0.8f),
                                Expression.stop(ICON_CODE_1, 1.2f))
                ),
                Expression.stop(14f,
                        Expression.step(Expression.get(PROP_ZOOM_TYPE_KEY), 0f,
                                Expression.stop(ICON_CODE_0, 0.9f),
                                Expression.stop(ICON_CODE_1, 1.3f))
                ),
                Expression.stop(15f,
                        Expression.step(Expression.get(PROP_ZOOM_TYPE_KEY), 0f,
                                Expression.stop(ICON_CODE_0, 1.0f),
                                Expression.stop(ICON_CODE_1, 1.4f))
                ),
                Expression.stop(20f,
                        Expression.step(Expression.get(PROP_ZOOM_TYPE_KEY), 0f,
                                Expression.stop(ICON_CODE_0, 1.0f),
                                Expression.stop(ICON_CODE_1, 1.4f))
                )
        ))

        return arrayOf(iconSize)
    }

    /**
     * Every feature gets code 0, so all route POIs share one size at a given zoom. poi is nullable
     * here, so the id passed in may be null.
     */
    override fun populateFeature(feature: Feature, element: PoiOnRouteElement) {
        feature.addNumberProperty(PROP_ZOOM_TYPE_KEY, ICON_CODE_0)
        feature.addStringProperty(PROP_ICON_TYPE_KEY, PROP_ICON_TYPE_KEY)
        feature.addNumberProperty(PROP_ID_KEY, element.poi?.id)
    }

    override fun createLayerId(): String = LAYER_NAME

    companion object {
        const val LAYER_NAME = "PoiOnRouteIconLayerHolder"
        internal const val PROP_ICON_TYPE_KEY = "POI_ICON_TYPE"
        internal const val PROP_ID_KEY = "POI_ID"
        /**
         * Must match the key the size expression reads; the string is the same as in
         * PoiIconLayerHolder.
         */
        internal const val PROP_ZOOM_TYPE_KEY = "POI_ZOOM_TYPE"
        /**
         * Step stops: a zoom type of 0 or more takes the first column, and 1 or more takes the
         * second.
         */
        internal const val ICON_CODE_0: Int = 0
        internal const val ICON_CODE_1: Int = 1
    }
}
