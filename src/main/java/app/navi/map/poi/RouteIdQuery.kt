package app.navi.map.poi

import android.graphics.RectF
import com.mapbox.mapboxsdk.maps.MapboxMap

fun queryRouteIds(map: MapboxMap, clickPoint: RectF): List<Long> {
    val layerIds = map.style?.layers?.map { it.id }
        ?.filter { it.contains("mapbox-navigation-route-layer") }
        ?.toTypedArray()

    val features = if (layerIds != null) {
        map.queryRenderedFeatures(clickPoint, *layerIds)
    } else {
        // No style loaded, so there are no layer ids to narrow the query.
        map.queryRenderedFeatures(clickPoint)
    }

    // Features without a "route-id" property are dropped, so the result can be shorter than the
    // features hit.
    return features
        .mapNotNull { feature ->
            feature.getProperty("route-id")?.asLong
        }
}
