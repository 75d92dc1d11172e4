/*
 * Feeds a Mapbox symbol layer of POI icons. populateFeature tags each GeoJSON feature with a
 * numeric zoom type, chosen from the POI's type and from whether this is the nearby map.
 * getElementIconProperties returns data-driven expressions that read that number back at render
 * time to pick icon size, anchor and offset. The two sides are joined only through the
 * PROP_ZOOM_TYPE_KEY property, so any code written in populateFeature needs a matching stop in
 * each expression.
 */
package app.map.layer.holder

import android.content.Context
import app.navi.map.poi.click.LayerClickManager
import app.navi.map.poi.click.LayerItemHandler
import app.navi.map.poi.click.MapPoiItem
import app.navi.map.poi.click.PoiClickHandler
import app.events2.EventInfo
import app.poi.PoiType
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue

/**
 * isNearbyMap is fixed at construction and switches populateFeature to its nearby-only codes; the
 * other arguments go to BaseIconLayerHolder together with MapPoiItem as the element class.
 */
class PoiIconLayerHolder(
        layerClickManager: LayerClickManager,
        private val isNearbyMap: Boolean,
        context: Context
) : BaseIconLayerHolder<MapPoiItem>(MapPoiItem::class.java, layerClickManager, context) {

    /**
     * Builds a new list on every call, holding a single PoiClickHandler.
     */
    override fun createClickFilters(): List<LayerItemHandler<*>> {
        val clickables = ArrayList<LayerItemHandler<*>>()
        clickables.add(PoiClickHandler())
        return clickables
    }

    override fun shouldOverlap(): Boolean {
        return true
    }

    /**
     * The element map is not read, so the returned properties are the same for any set of
     * elements; per-feature choices are made by the renderer from the zoom type number each
     * feature carries.
     */
    override fun getElementIconProperties(elementMap: Map<Long, MapPoiItem>): Array<PropertyValue<*>>? {
        // Size is a linear interpolation over map zoom between stops 4 and 15. Each stop's value
        // is a step lookup on the feature's zoom type: it takes the entry for the largest code not
        // above it, or 0 below code 0. Outside 4..15 the end stop values hold. Example: code 2
        // gives 0 at zoom 10 and 0.6 at zoom 11, so 0.3 at zoom 10.5 and size 0 at zoom 10 or
        // below. Code 0 stays 0 up to zoom 13 and reaches 0.69 at 14.
        val iconSize: PropertyValue<Expression>
        val iconAnchor: PropertyValue<Expression>
        val iconOffset: PropertyValue<Expression>
        // Icon size per map zoom level, picked by the feature's zoom type
        iconSize = PropertyFactory.iconSize(Expression.interpolate(Expression.linear(), Expression.zoom(),
                Expression.stop(4f,
                        Expression.step(Expression.get(PROP_ZOOM_TYPE_KEY), 0f,
                                Expression.stop(ICON_CODE_0, 0f),
                                Expression.stop(ICON_CODE_1, 0f),
                                Expression.stop(ICON_CODE_2, 0f),
                                Expression.stop(ICON_CODE_3, 0f),
                                Expression.stop(ICON_CODE_4, 0.3f),
                                Expression.stop(ICON_CODE_5, 0.7f),
                                Expression.stop(ICON_CODE_6, 0.7f),
                                Expression.stop(ICON_CODE_7, 1f),
                                Expression.stop(ICON_CODE_8, 0.6f)
                        )
                ),
                Expression.stop(10f,
                        Expression.step(Expression.get(PROP_ZOOM_TYPE_KEY), 0f,
                                Expression.stop(ICON_CODE_0, 0f),
                                Expression.stop(ICON_CODE_1, 0f),
                                Expression.stop(ICON_CODE_2, 0f),
                                Expression.stop(ICON_CODE_3, 0f),
                                Expression.stop(ICON_CODE_4, 0.4f),
                                Expression.stop(ICON_CODE_5, 0.8f),
                                Expression.stop(ICON_CODE_6, 0.8f),
                                Expression.stop(ICON_CODE_7, 1f),
                                Expression.stop(ICON_CODE_8, 0.6f)
                        )
                ),
                Expression.stop(11f,
                        Expression.step(Expression.get(PROP_ZOOM_TYPE_KEY), 0f,
                                Expression.stop(ICON_CODE_0, 0f),
                                Expression.stop(ICON_CODE_1, 0.4f),
                                Expression.stop(ICON_CODE_2, 0.6f),
                                Expression.stop(ICON_CODE_3, 0.8f),
                                Expression.stop(ICON_CODE_4, 0.4f),
                                Expression.stop(ICON_CODE_5, 0.8f),
                                Expression.stop(ICON_CODE_6, 0.8f),
                                Expression.stop(ICON_CODE_7, 1f),
                                Expression.stop(ICON_CODE_8, 0.6f)
                        )
                ),
                Expression.stop(12f,
                        Expression.step(Expression.get(PROP_ZOOM_TYPE_KEY), 0f,
                                Expression.stop(ICON_CODE_0, 0f),
                                Expression.stop(ICON_CODE_1, 0.5f),
                                Expression.stop(ICON_CODE_2, 0.7f),
                                Expression.stop(ICON_CODE_3, 0.8f),
                                Expression.stop(ICON_CODE_4, 0.5f),
                                Expression.stop(ICON_CODE_5, 0.9f),
                                Expression.stop(ICON_CODE_6, 0.9f),
                                Expression.stop(ICON_CODE_7, 1f),
                                Expression.stop(ICON_CODE_8, 0.9f)
                        )
                ),
                Expression.stop(13f,
                        Expression.step(Expression.get(PROP_ZOOM_TYPE_KEY), 0f,
                                Expression.stop(ICON_CODE_0, 0f),
                                Expression.stop(ICON_CODE_1, 0.6f),
                                Expression.stop(ICON_CODE_2, 0.8f),
                                Expression.stop(ICON_CODE_3, 0.9f),
                                Expression.stop(ICON_CODE_4, 0.6f),
                                Expression.stop(ICON_CODE_5, 1f),
                                Expression.stop(ICON_CODE_6, 1f),
                                Expression.stop(ICON_CODE_7, 1f),
                                Expression.stop(ICON_CODE_8, 1f)
                        )
                ),
                Expression.stop(14f,
                        Expression.step(Expression.get(PROP_ZOOM_TYPE_KEY), 0f,
                                Expression.stop(ICON_CODE_0, 0.69f),
                                Expression.stop(ICON_CODE_1, 0.7f),
                                Expression.stop(ICON_CODE_2, 0.9f),
                                Expression.stop(ICON_CODE_3, 1.0f),
                                Expression.stop(ICON_CODE_4, 0.7f),
                                Expression.stop(ICON_CODE_5, 1.1f),
                                Expression.stop(ICON_CODE_6, 1.1f),
                                Expression.stop(ICON_CODE_7, 1f),
                                Expression.stop(ICON_CODE_8, 1.1f)
                        )
                ),
                Expression.stop(15f,
                        Expression.step(Expression.get(PROP_ZOOM_TYPE_KEY), 0f,
                                Expression.stop(ICON_CODE_0, 0.79f),
                                Expression.stop(ICON_CODE_1, 0.8f),
                                Expression.stop(ICON_CODE_2, 1f),
                                Expression.stop(ICON_CODE_3, 1.1f),
                                Expression.stop(ICON_CODE_4, 0.8f),
                                Expression.stop(ICON_CODE_5, 1.2f),
                                Expression.stop(ICON_CODE_6, 1.2f),
                                Expression.stop(ICON_CODE_7, 1.0f),
                                Expression.stop(ICON_CODE_8, 1.24f)
                        )
                )
        ))
        // Only code 6 is anchored on its left edge; every other code, and a feature without the
        // property, falls to the default of center.
        iconAnchor = PropertyFactory.iconAnchor(
                Expression.match(Expression.get(PROP_ZOOM_TYPE_KEY), Expression.literal("center"),
                        Expression.stop(Expression.literal(ICON_CODE_6), "left")
                )
        )
        // Pairs with the left anchor above: code 6 is shifted 16 units left. Mapbox multiplies
        // icon-offset by icon-size, so at zoom 15 (size 1.2) the shift is about 19.2
        // density-independent pixels.
        iconOffset = PropertyFactory.iconOffset(
                Expression.match(Expression.get(PROP_ZOOM_TYPE_KEY),
                        Expression.literal(floatArrayOf(0.0f, 0.0f)),
                        Expression.stop(Expression.literal(ICON_CODE_6), floatArrayOf(-16f, 0.0f))
                )
        )
        return arrayOf(iconSize, iconAnchor, iconOffset)
    }

    /**
     * The checks run in sequence and each later assignment overrides an earlier one. A nearby-map
     * event therefore wins over everything. A nearby-map category code wins over the geocode,
     * advert and default codes.
     */
    override fun populateFeature(feature: Feature, element: MapPoiItem) {
        var zoomType = ICON_CODE_2
        // Geocode POIs get 0, which keeps them at size 0 until past zoom 13.
        if (element.poi.poiType == PoiType.GeocodeType) {
            zoomType = ICON_CODE_0
        } else if (element.poi.poiType is PoiType.AdvertPoiType) {
            zoomType = ICON_CODE_1
            // AdvertAdvertising is tested inside the AdvertPoiType branch, so it gets 3 while
            // other advert subtypes keep 1.
            if (element.poi.poiType == PoiType.AdvertPoiType.AdvertAdvertising)
                zoomType = ICON_CODE_3
        }
        // A separate if rather than an else branch, so a toll type replaces whatever code the
        // chain above picked.
        if (element.poi.poiType == PoiType.TollType)
            zoomType = ICON_CODE_7

        // Example: a camera POI gets 2 on the regular map (size 0 until zoom 10, then 0.6 at 11)
        // but 4 on the nearby map (already 0.3 at zoom 4).
        if (isNearbyMap) {
            val poi = element.poi
            when (poi.poiType) {
                is PoiType.RestaurantType, is PoiType.WorkshopType, is PoiType.FuelType, is PoiType.CameraType ->zoomType = ICON_CODE_4
                is PoiType.AttractionType -> zoomType = ICON_CODE_8
                else -> {}
            }
        }
        // True only when the POI is an EventInfo with a non-null name; any other POI fails the
        // safe cast and yields false.
        val isEventPoi = (element.poi as? EventInfo)?.name != null

        // Runs last, so on the nearby map an event replaces any category code with 6. Code 6 is
        // the one code given the left anchor and offset.
        if (isNearbyMap && isEventPoi) {
            zoomType = ICON_CODE_6;
        }
        feature.addStringProperty(PROP_ICON_TYPE_KEY, PROP_ICON_TYPE_KEY)
        // This is the number every expression in getElementIconProperties reads.
        feature.addNumberProperty(PROP_ZOOM_TYPE_KEY, zoomType)
        feature.addNumberProperty(PROP_ID_KEY, element.poi.id)
    }

    override fun createLayerId() = LAYER_NAME

    companion object {
        const val LAYER_NAME = "PoiIconLayerHolder"
        internal const val PROP_ID_KEY = "POI_ID"
        /**
         * The same key string must be used by populateFeature and by the style expressions.
         * PoiOnRouteIconLayerHolder defines the same value.
         */
        internal const val PROP_ZOOM_TYPE_KEY = "POI_ZOOM_TYPE"
        internal const val PROP_ICON_TYPE_KEY = "POI_ICON_TYPE"
        /**
         * The codes are compared numerically by the step expressions, whose stops must stay in
         * ascending order, so a new code has to be placed in order among them.
         */
        internal const val ICON_CODE_0: Int = 0
        internal const val ICON_CODE_1: Int = 1
        internal const val ICON_CODE_2: Int = 2
        internal const val ICON_CODE_4: Int = 4
        internal const val ICON_CODE_3: Int = 3
        internal const val ICON_CODE_5: Int = 5
        internal const val ICON_CODE_6: Int = 6
        internal const val ICON_CODE_7: Int = 7
        internal const val ICON_CODE_8: Int = 8
    }
}
