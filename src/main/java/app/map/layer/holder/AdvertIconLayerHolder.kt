/*
 * Shows advert POIs as a symbol layer built on the base holder. Each feature is tagged with a zoom
 * type, and one zoom-interpolated size expression reads that tag, so image type 147 icons appear
 * at lower zooms and grow larger than the rest. Icons may not overlap below zoom 12.5, and clicks
 * go to a single advert handler. The layer id matches the first entry in LayerInserter's order, so
 * this layer is inserted beneath any other ordered layer already present.
 */
package app.map.layer.holder

import android.content.Context
import app.navi.map.poi.click.AdvertPoiClickHandler
import app.navi.map.poi.click.AdvertPoiItem
import app.navi.map.poi.click.LayerClickManager
import app.navi.map.poi.click.LayerItemHandler
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue

internal class AdvertIconLayerHolder(layerClickManager: LayerClickManager, context: Context) :
    BaseIconLayerHolder<AdvertPoiItem>(AdvertPoiItem::class.java, layerClickManager, context) {

    override fun createClickFilters(): List<LayerItemHandler<*>> = mutableListOf(
        AdvertPoiClickHandler()
    )

    /**
     * Steps on zoom: overlap is off below 12.5 and on from 12.5 up, so icons are thinned by
     * collision only when zoomed out.
     */
    override fun iconAllowOverlap(): PropertyValue<*> = PropertyFactory.iconAllowOverlap(
        Expression.step(
            Expression.zoom(),
            Expression.literal(false),
            Expression.stop(12.5F, Expression.literal(true))
        )
    )

    /**
     * Ignores elementMap and always returns one icon-size property; because the array is
     * non-empty, the base class applies its layer properties. Size interpolates linearly between
     * whole zooms 10 and 16, and at each stop a step on the feature's zoom type picks the normal
     * value for 0 and the advert value for 1. Example: at zoom 11.5 an advert icon is 0.45 and a
     * normal one 0.2. Below 10 both are 0, so nothing shows, and above 16 they stay at 0.8 and 1.
     */
    override fun getElementIconProperties(elementMap: Map<Long, AdvertPoiItem>): Array<PropertyValue<*>>?  {
        val scaleExpression =
            Expression.interpolate(
                Expression.linear(),
                Expression.zoom(),
                Expression.stop(
                    10f,
                    Expression.step(
                        Expression.get(ZOOM_TYPE_PROPERTY),
                        0f,
                        Expression.stop(ZOOM_TYPE_NORMAL, 0f),
                        Expression.stop(ZOOM_TYPE_ADVERT, 0f)
                    )
                ),
                Expression.stop(
                    11f,
                    Expression.step(
                        Expression.get(ZOOM_TYPE_PROPERTY),
                        0f,
                        Expression.stop(ZOOM_TYPE_NORMAL, 0f),
                        Expression.stop(ZOOM_TYPE_ADVERT, 0.4f)
                    )
                ),
                Expression.stop(
                    12f,
                    Expression.step(
                        Expression.get(ZOOM_TYPE_PROPERTY),
                        0f,
                        Expression.stop(ZOOM_TYPE_NORMAL, 0.4f),
                        Expression.stop(ZOOM_TYPE_ADVERT, 0.5f)
                    )
                ),
                Expression.stop(
                    13f,
                    Expression.step(
                        Expression.get(ZOOM_TYPE_PROPERTY),
                        0f,
                        Expression.stop(ZOOM_TYPE_NORMAL, 0.5f),
                        Expression.stop(ZOOM_TYPE_ADVERT, 0.6f)
                    )
                ),
                Expression.stop(
                    14f,
                    Expression.step(
                        Expression.get(ZOOM_TYPE_PROPERTY),
                        0f,
                        Expression.stop(ZOOM_TYPE_NORMAL, 0.6f),
                        Expression.stop(ZOOM_TYPE_ADVERT, 0.7f)
                    )
                ),
                Expression.stop(
                    15f,
                    Expression.step(
                        Expression.get(ZOOM_TYPE_PROPERTY),
                        0f,
                        Expression.stop(ZOOM_TYPE_NORMAL, 0.7f),
                        Expression.stop(ZOOM_TYPE_ADVERT, 0.8f)
                    )
                ),
                Expression.stop(
                    16f,
                    Expression.step(
                        Expression.get(ZOOM_TYPE_PROPERTY),
                        0f,
                        Expression.stop(ZOOM_TYPE_NORMAL, 0.8f),
                        Expression.stop(ZOOM_TYPE_ADVERT, 1f)
                    )
                )
            )
        return arrayOf(PropertyFactory.iconSize(scaleExpression))
    }

    /**
     * Runs for every element on each refresh, after the base class has set icon_type and
     * symbol_order. The zoom type written here is the value the size expression reads.
     */
    override fun populateFeature(feature: Feature, element: AdvertPoiItem) {
        // Only image type 147 uses the advert values; every other category uses the normal ones.
        val advertZoomType = if (element.advertPoi.imageId == 147) ZOOM_TYPE_ADVERT else ZOOM_TYPE_NORMAL
        feature.apply {
            addBooleanProperty(CLICKABLE_PROPERTY, element.isClickable)
            addStringProperty(ICON_TYPE_PROPERTY, ICON_TYPE_PROPERTY)
            addNumberProperty(ZOOM_TYPE_PROPERTY, advertZoomType)
        }
    }

    override fun createLayerId(): String = LAYER_ID

    /**
     * ZOOM_TYPE_NORMAL and ZOOM_TYPE_ADVERT must stay 0 and 1 in ascending order, because the step
     * expressions use them as increasing thresholds.
     */
    companion object {
        /**
         * Used as both layer id and source id. It must match a name in LayerInserter's order, or
         * adding the layer throws.
         */
        const val LAYER_ID = "AdvertIconLayerHolder"
        const val ZOOM_TYPE_PROPERTY = "ADVERT_POIS_ZOOM_TYPE"
        const val ICON_TYPE_PROPERTY = "POI_ICON_TYPE"
        const val CLICKABLE_PROPERTY = "CLICKABLE"
        const val ZOOM_TYPE_NORMAL = 0
        const val ZOOM_TYPE_ADVERT = 1
    }
}
