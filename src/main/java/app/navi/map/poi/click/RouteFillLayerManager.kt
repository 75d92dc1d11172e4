/*
 * Draws line elements as semi-transparent filled polygons on a Mapbox map. The inherited idsByKey
 * and itemsById lookups lead from a layer id to its first registered element. addLayer writes that
 * element's points into a GeoJSON source and a fill layer, both keyed by the element id, and
 * creates each one only when the style lacks it. When no element is found, it defers to the base
 * addLayer. createHandlers returns the empty list from createElements, so no click handlers are
 * registered here.
 */
package app.navi.map.poi.click

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.pelnodex.mobi.android.pelnodex_map.R

class RouteFillLayerManager(
    layerClickManager: LayerClickManager,
) : LayerHolder<FillLayer, AbstractLineElement>(layerClickManager) {
    /**
     * The source id is the element's class simple name followed by the string form of its points,
     * so two elements of one class whose points print the same get the same id.
     */
    override fun getSourceId(element: AbstractLineElement): String {
        return element.javaClass.simpleName + element.points
    }

    override fun createHandlers(): MutableList<LayerItemHandler<*>> {
        return createElements()
    }

    open fun createElements(): MutableList<LayerItemHandler<*>> {
        return mutableListOf()
    }

    companion object {
        public const val CIRCLE_LAYER_ID = "circleLayerIDDD"
    }

    override fun createLayer(
        layerId: String,
        sourceId: String,
    ): FillLayer {
        return FillLayer(layerId, sourceId)
    }

    override fun addLayer(
        layer: FillLayer,
        map: MapboxMap,
    ) {
        // Only the first id stored under this layer key is drawn; any further ids are ignored
        // here.
        val ids = idsByKey[layer.id]
        if (ids.isNullOrEmpty()) return
        val element = itemsById[ids.first()]
        if (element != null) {
            val points = element.points
            // Null points give an empty Polygon rather than failing.
            val feature = Feature.fromGeometry(Polygon.fromLngLats(listOf(points?.toList() ?: emptyList())))
            // The source and layer are keyed by element.id, not by the layer passed in, so
            // repeated calls for one element find and update its existing source.
            val source = (map.style?.getSource(element.id.toString()) as? GeoJsonSource)

            if (source == null) {
                map.style?.addSource(
                    GeoJsonSource(element.id.toString(), FeatureCollection.fromFeatures(listOf(feature))),
                )
            } else {
                // Reusing the source replaces its geometry, so redrawing an element reshapes its
                // polygon without adding another source.
                source.setGeoJson(feature)
            }
            if (map.style?.getLayer(element.id.toString()) == null) {
                // The fill uses the element color at 20% opacity with a lipstick outline. A layer
                // that already exists keeps the properties it was created with.
                FillLayer(element.id.toString(), element.id.toString()).apply {
                    this.setProperties(
                        PropertyFactory.fillColor(element.color),
                        PropertyFactory.fillOpacity(0.2f),
                        PropertyFactory.fillOutlineColor(resolveColor(R.color.lipstick)),
                    )
                    map.style?.addLayer(this)
                }
            }
        } else {
            super.addLayer(layer, map)
        }
    }
}
