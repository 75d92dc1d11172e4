package app.navi.map.poi

import android.graphics.RectF
import app.map.gesture.q_2

fun queryRouteIds(map: q_2, clickPoint: RectF): List<Long> {
    val layerIds = map.X()?.F()?.map { it.c() }
        ?.filter { it.contains("mapbox-navigation-route-layer") }
        ?.toTypedArray()

    val features = if (layerIds != null) {
        map.y0(clickPoint, *layerIds)
    } else {
        // No style loaded, so there are no layer ids to narrow the query.
        map.y0(clickPoint)
    }

    // Features without a "route-id" property are dropped, so the result can be shorter than the
    // features hit.
    return features
        .mapNotNull { feature ->
            feature.getProperty("route-id")?.asLong
        }
}
