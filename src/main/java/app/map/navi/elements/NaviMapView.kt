package app.map.navi.elements

import app.navigation.route.Route
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.utils.PolylineUtils
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.pelnodex.mobi.android.pelnodex_map.R

/**
 * Draws the navigation routes as lines on the map: one source and one line layer, both named id.
 * Geometries are polylines of precision 6, as the routes carry them.
 */
class NaviMapView(val mapView: MapView, val map: MapboxMap, val id: String) {

    fun drawRoutes(routes: List<Route>) {
        show(routes.map { Feature.fromGeometry(LineString.fromLngLats(PolylineUtils.decode(it.geometry, 6))) })
    }

    fun clearRoutes() = show(emptyList())

    fun destroy() {
        map.style?.removeLayer(id)
        map.style?.removeSource(id)
    }

    private fun show(features: List<Feature>) {
        val style = map.style ?: return
        val collection = FeatureCollection.fromFeatures(features)
        (style.getSource(id) as? GeoJsonSource)?.setGeoJson(collection) ?: style.addSource(GeoJsonSource(id, collection))
        if (style.getLayer(id) == null) {
            style.addLayer(LineLayer(id, id).withProperties(lineColor(resolveColor(R.color.azure)), lineWidth(6f)))
        }
    }
}
