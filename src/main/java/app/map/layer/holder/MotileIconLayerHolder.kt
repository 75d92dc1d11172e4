/*
 * Draws POI icons that grow with zoom and may overlap other symbols, with no click handlers.
 * populateFeature writes a constant zoom type 0 and the POI id onto each feature.
 * getElementIconProperties returns a single size expression keyed on that zoom type, with no
 * anchor or offset. The layer id is HOLDER_NAME.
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
import app.navi.map.poi.click.PoiElement

class MotileIconLayerHolder(layerClickManager: LayerClickManager, context: Context) :
    BaseIconLayerHolder<PoiElement>(PoiElement::class.java, layerClickManager, context) {
    /**
     * No item handlers; of the three holders, only LocationCloudIconLayerHolder adds one.
     */
    override fun createClickFilters(): List<LayerItemHandler<*>> {
        return mutableListOf()
    }

    /**
     * DEFAULT_ZOOM_TYPE is the only value written under ZOOM_TYPE_KEY, and it lands on the 0 stop
     * of the size step.
     */
    companion object {
        const val HOLDER_NAME = "MotileIconLayerHolder"
        const val POI_ID_KEY = "POI_ID"
        const val ZOOM_TYPE_KEY = "POI_ZOOM_TYPE"
        const val DEFAULT_ZOOM_TYPE = 0
    }

    /**
     * Interpolates linearly between zoom stops, each giving the size for type 0. The size is 0.0
     * at zoom 4 and 0.7 at 10, then rises by 0.1 per level to 1.0 at 13 and by 0.2 per level to
     * 1.4 at 15. Zoom 7 lies halfway from 4 to 10, so its size is 0.35. Below zoom 4 the size
     * stays 0.0, and above 15 it stays 1.4. A zoom type below 0 would get 0.0 at every zoom.
     */
    override fun getElementIconProperties(elementMap: Map<Long, PoiElement>): Array<PropertyValue<*>>? {
        // add zoom based icon size
        val zoomRelatedIconSize = PropertyFactory.iconSize(
            Expression.interpolate(
                Expression.linear(), Expression.zoom(),
                Expression.stop(
                    4.0f, Expression.step(
                        Expression.get(ZOOM_TYPE_KEY), 0.0f,
                        Expression.stop(0, 0.0f),
                    )
                ),
                Expression.stop(
                    10.0f, Expression.step(
                        Expression.get(ZOOM_TYPE_KEY), 0.0f,
                        Expression.stop(0, 0.7f),
                    )
                ),
                Expression.stop(
                    11.0f, Expression.step(
                        Expression.get(ZOOM_TYPE_KEY), 0.0f,
                        Expression.stop(0, 0.8f),
                    )
                ),
                Expression.stop(
                    12.0f, Expression.step(
                        Expression.get(ZOOM_TYPE_KEY), 0.0f,
                        Expression.stop(0, 0.9f),
                    )
                ),
                Expression.stop(
                    13.0f, Expression.step(
                        Expression.get(ZOOM_TYPE_KEY), 0.0f,
                        Expression.stop(0, 1.0f),
                    )
                ),
                Expression.stop(
                    14.0f, Expression.step(
                        Expression.get(ZOOM_TYPE_KEY), 0.0f,
                        Expression.stop(0, 1.2f),
                    )
                ),
                Expression.stop(
                    15.0f, Expression.step(
                        Expression.get(ZOOM_TYPE_KEY), 0.0f,
                        Expression.stop(0, 1.4f),
                    )
                )
            )
        )

        return arrayOf(zoomRelatedIconSize)
    }

    /**
     * Returns true where the other two holders return false.
     */
    override fun shouldOverlap(): Boolean {
        return true
    }


    /**
     * Unlike the other two holders, this does not call super.populateFeature, so this method writes
     * only these two properties.
     */
    override fun populateFeature(feature: Feature, element: PoiElement) {
        // The size step keys on this value, so it must stay at or above 0 for icons to be drawn at
        // nonzero size.
        feature.addNumberProperty(ZOOM_TYPE_KEY, DEFAULT_ZOOM_TYPE)
        // When element.poi is null, the value passed for POI_ID is null.
        feature.addNumberProperty(POI_ID_KEY, element.poi?.getId())
    }

    override fun createLayerId(): String {
        return HOLDER_NAME
    }


}
