/*
 * Manages Mapbox line layers for MapLineItem elements, placing traffic jam lines and overview
 * lines relative to the navigation_route layer. getSourceId names each element's source after its
 * class and locations, and it records overview elements so that flushOverviews can later remove
 * them together. addLayer creates a transparent splitter layer and two traffic images once per
 * style. It then puts each traffic line above or below the splitter, and it hands any other item
 * to the base holder.
 */
package app.navi.map.poi.click

import android.graphics.BitmapFactory
import app.device.AppEnvironment
import app.traffic.style.TrafficJamStyles
import com.mapbox.mapboxsdk.style.layers.BackgroundLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import androidx.core.content.ContextCompat
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import pl.lorletix.pelnodex.mobi.android.pelnodex_map.R

class TrafficSplitterLayer(
        layerClickManager: LayerClickManager
) : LayerHolder<LineLayer, MapLineItem>(layerClickManager) {

    private val overviewElements = mutableListOf<OverviewElement>()

    override fun createLayer(layerId: String, sourceId: String) = LineLayer(layerId, sourceId)

    private fun newElementList(): MutableList<LayerItemHandler<*>> = mutableListOf()

    override fun createHandlers(): MutableList<LayerItemHandler<*>> = newElementList()

    /**
     * Elements with the same class and locations get the same source id. An OverviewElement is
     * recorded on every call.
     */
    override fun getSourceId(element: MapLineItem): String {
        val describedElement = element.javaClass.simpleName + element.locations
        if (element is OverviewElement) {
            overviewElements.add(element)
        }
        return describedElement
    }

    /**
     * Removes every recorded overview and clears the list so none is removed twice, then refreshes
     * the layers.
     */
    fun flushOverviews() {
        overviewElements.forEach { removeItem(it) }
        overviewElements.clear()
        refreshLayers()
    }

    override fun addLayer(layer: LineLayer, map: MapboxMap) {
        // Only the last id stored for this layer is used. When no ids exist, or the list is empty,
        // the layer is not added.
        val id = idsByKey[layer.id]?.takeIf { it.isNotEmpty() } ?: return
        when(val element = itemsById[id.last()]) {
            is TrafficJamLineItem -> {
                // The splitter and both images are added only when the style lacks the splitter
                // layer, so they are created once per style.
                if (map.style?.getLayer(trafficSplitterLayerId) == null) {
                    // transparent layer below the route that traffic lines are placed above or below
                    val splitterLayer: Layer = BackgroundLayer(trafficSplitterLayerId).apply {
                        setProperties(
                                PropertyFactory.backgroundColor(
                                        ContextCompat.getColor(
                                                AppEnvironment.context,
                                                android.R.color.transparent
                                        )
                                )
                        )
                    }
                    map.style?.addLayerBelow(splitterLayer, "navigation_route")
                    map.style?.addImage(
                        TrafficJamStyles.BIG_IMAGE_ID,
                        BitmapFactory.decodeResource(AppEnvironment.context.resources, R.drawable.v_traffic)
                    )
                    map.style?.addImage(
                        TrafficJamStyles.ARROW_IMAGE_ID,
                        BitmapFactory.decodeResource(AppEnvironment.context.resources, R.drawable.traffic_arrow)
                    )
                }
                // Overlay lines go above the splitter and all other traffic lines go below it, so
                // the splitter divides the two groups.
                if (element.isOverlay) {
                    map.style?.addLayerAbove(layer, trafficSplitterLayerId)
                } else {
                    map.style?.addLayerBelow(layer, trafficSplitterLayerId)
                }
            }
            is OverviewElement -> map.style?.addLayerAbove(layer, "navigation_route")
            else -> super.addLayer(layer, map)
        }
    }

    companion object {
        const val trafficSplitterLayerId = "traffic_splitter_layer"
    }
}
