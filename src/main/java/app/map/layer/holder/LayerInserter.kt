package app.map.layer.holder

import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.Layer

/**
 * Inserts known layers relative to one another, whatever order they are created in.
 */
object LayerInserter {

    // Ordered list of layer keys for proper layer placement
    private val LAYER_ORDER = mutableListOf<String>().apply {
        // Earlier entries in this list are placed before later ones, relative to the nearest
        // existing neighbour.
        add("AdvertIconLayerHolder")
        add("TrafficIconLayerHolder")
        add("SimpleIconLayerHolder")
        add("NaviExtraIconLayerHolder")
        add("PoiOnRouteIconLayerHolder")
        add("MotileIconLayerHolder")
        add("PoiExtraIconLayerHolder")
        add("PoiIconLayerHolder")
        add("SelectedPoiIconLayerHolder")
        add("NaviIconLayerHolder")
        add("arrow_shield_layer")
        add("arrow_layer")
        add("arrow_end")
        add("LocationCloudIconLayerHolder")
        add("pelnodex-location-foreground-layer")
    }

    /**
     * Adds the layer to the style next to the nearest existing layer from the defined layer order.
     * Throws [IllegalStateException] when [layerId] is not in that order.
     */
    fun addLayerInOrder(style: Style, layer: Layer, layerId: String) {
        // Unknown ids fail loudly rather than being added at an arbitrary position.
        if (!LAYER_ORDER.contains(layerId)) {
            throw IllegalStateException("You must specify your layer in order $layerId")
        }

        val indexOfLayer = LAYER_ORDER.indexOf(layerId)

        // Find first existing layer before this one in the order (search backwards)
        var layerInserted = false
        // Nearest earlier entry first. For PoiIconLayerHolder, when only AdvertIconLayerHolder and
        // SimpleIconLayerHolder exist, SimpleIconLayerHolder is used. The return exits
        // addLayerInOrder.
        LAYER_ORDER.subList(0, indexOfLayer).reversed().forEach { key ->
            if (style.getLayer(key) != null) {
                style.addLayerAbove(layer, key)
                layerInserted = true
                return
            }
        }

        // If no layer found before, try finding one after
        if (!layerInserted) {
            val nextIndex = indexOfLayer + 1
            // The last entry has no later entries to search.
            val layersAfter = if (nextIndex < LAYER_ORDER.size) {
                LAYER_ORDER.subList(nextIndex, LAYER_ORDER.size)
            } else {
                emptyList()
            }

            // Reached only when no earlier entry exists; the nearest later entry is tried first.
            layersAfter.forEach { key ->
                if (style.getLayer(key) != null) {
                    style.addLayerBelow(layer, key)
                    layerInserted = true
                    return
                }
            }
        }

        // Fallback: no layer from the order exists yet
        if (!layerInserted) {
            // Neither an earlier nor a later entry exists in the style yet.
            style.addLayer(layer)
        }
    }
}
