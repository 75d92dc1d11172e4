/*
 * Registers SimpleLayerItem with BaseIconLayerHolder under a fixed layer id and an empty
 * click-handler list. It overrides nothing else, so icon properties and feature population follow
 * the base class.
 */
package app.map.layer.holder

import android.content.Context
import app.navi.map.poi.click.LayerClickManager
import app.navi.map.poi.click.LayerItemHandler
import app.navi.map.poi.click.SimpleLayerItem

internal class SimpleIconLayerHolder(
    layerClickManager: LayerClickManager,
    context: Context
) : BaseIconLayerHolder<SimpleLayerItem>(
    SimpleLayerItem::class.java,
    layerClickManager,
    context
) {
    override fun createLayerId() = LAYER_ID

    override fun createClickFilters(): List<LayerItemHandler<*>> = ArrayList()

    companion object {
        const val LAYER_ID = "SimpleIconLayerHolder"
    }
}
