package app.navigation.route

import app.navigation.model.Incident
import app.geo.util.GeoCalculator
import app.geo.util.PolylineUtil
import kotlin.math.roundToInt

fun AreaPoi.toAreaPoiType(): AreaPoiType {
    // Type values with no matching enum entry fall back to UNKNOWN_AREA_POI instead of null.
    return AreaPoiType.fromValue(type) ?: AreaPoiType.UNKNOWN_AREA_POI
}

fun Incident.toAreaPoi(traffics: List<TrafficInfo>, geometry: String): AreaPoi {
    val areaPoi = AreaPoi(
            originalId = timestamp,
            startGeometryId = count,
            endGeometryId = level,
            type = type,
            description = description,
            duration = 0
    )
    // duration starts at 0 and is filled in here from the current traffic.
    areaPoi.applyTraffic(traffics, geometry)
    return areaPoi
}

fun AreaPoi.applyTraffic(
        traffics: List<TrafficInfo>,
        geometry: String
) {
    // Decoded at precision 6; geometry ids index into these points and must be in range.
    val points = PolylineUtil.decodePolyline(geometry, 6)
    // The speed of the last entry at or before the start is moved to startGeometryId; with no
    // such entry the sum starts at the first interior point.
    val afterStart = traffics.lastOrNull { it.geometryId <= startGeometryId }?.let {
        TrafficInfo(
                geometryId = startGeometryId,
                speed = it.speed
        )
    }
    val beforeEnd = traffics.firstOrNull { it.geometryId >= endGeometryId }?.let {
        TrafficInfo(
                geometryId = endGeometryId,
                speed = it.speed
        )
    }

    // Sum of travel times between consecutive traffic points; speeds are converted from km/h
    duration = listOfNotNull(afterStart, *traffics.filter {
        // Strictly interior points only, so the two ends are not counted twice. Fewer than two
        // points sum to 0.
        startGeometryId + 1  <= it.geometryId && it.geometryId <= endGeometryId - 1
    }.toTypedArray(), beforeEnd)
            .zipWithNext { a, b ->
                GeoCalculator.distanceTo(points[a.geometryId], points[b.geometryId]) / (a.speed / 3.6)
            }
            .sum()
            .roundToInt()
}
