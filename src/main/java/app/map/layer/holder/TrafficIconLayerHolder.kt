/*
 * Sets up the icon layer for TrafficLayerItem through BaseIconLayerHolder: a fixed layer id, no
 * click handlers, and an icon size that depends only on map zoom and is the same for every
 * feature. The size grows linearly from 0.01 at zoom 10 to 0.4 at zoom 11 and 0.7 at zoom 15. For
 * example, zoom 13 gives 0.4 + 0.5 × 0.3 = 0.55, and the size stays at 0.01 below zoom 10 and at
 * 0.7 above zoom 15.
 */
package app.map.layer.holder

import android.content.Context
import app.navi.map.poi.click.LayerClickManager
import app.navi.map.poi.click.LayerItemHandler
import app.navi.map.poi.click.TrafficLayerItem
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue

internal class TrafficIconLayerHolder(
    layerClickManager: LayerClickManager,
    context: Context
) : BaseIconLayerHolder<TrafficLayerItem>(
    TrafficLayerItem::class.java,
    layerClickManager,
    context
) {
    override fun createLayerId() = LAYER_ID

    /**
     * Builds a new empty list on each call, so no handler reacts to these items.
     */
    override fun createClickFilters(): List<LayerItemHandler<*>> = ArrayList()

    // Icon scale interpolated between zoom stops
    override fun getElementIconProperties(
        elementMap: Map<Long, TrafficLayerItem>
    ): Array<PropertyValue<*>>? = arrayOf(
        PropertyFactory.iconSize(
            Expression.interpolate(
                Expression.linear(),
                Expression.zoom(),
                Expression.stop(10f, 0.01f),
                Expression.stop(11f, 0.4f),
                Expression.stop(15f, 0.7f)
            )
        )
    )

    companion object {
        // The id string matches the class name, as in the other holders.
        const val LAYER_ID = "TrafficIconLayerHolder"
    }
}
