package app.map.layer.holder

import android.content.Context
import app.navi.map.poi.click.LayerClickManager
import app.navi.map.poi.click.LayerItemHandler
import app.navi.map.poi.click.TrafficLayerItem
import i.k.b.w.a.a_2
import i.k.b.w.b.d_2
import i.k.b.w.b.e_2

/**
 * Scale depends only on zoom, not on any feature property: 0.01 at zoom 10, 0.4 at 11 and 0.7 at
 * 15.
 */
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
     * Empty list, so no LayerItemHandler is attached to traffic items.
     */
    override fun createClickFilters(): List<LayerItemHandler<*>> = ArrayList()

    // Icon scale interpolated between zoom stops
    override fun getElementIconProperties(
        elementMap: Map<Long, TrafficLayerItem>
    ): Array<e_2<*>?>? = arrayOf(
        d_2.y1(
            a_2.y0(
                a_2.H0(),
                a_2.w2(),
                a_2.Y1(10f, 0.01f),
                a_2.Y1(11f, 0.4f),
                a_2.Y1(15f, 0.7f)
            )
        )
    )

    companion object {
        const val LAYER_ID = "TrafficIconLayerHolder"
    }
}
