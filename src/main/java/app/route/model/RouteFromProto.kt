/*
 * Rebuilds a Route from a SensorSample, reading fields in the pairing toProto wrote them. Lanes
 * come back through the toRouteStep extension.
 */
package app.route.model

import app.proto.messages.Messages2

fun Messages2.SensorSample.fromProto(): Route = Route(
        timestamp,
        payload,
        scaleX,
        scaleY,
        scaleZ,
        label,
        waypoints.map { RouteStep2.fromProto(it) },
        codes,
        markers.map { TrafficCongestionData.fromProto(it) },
        segments.map { PoiData.fromProto(it) },
        calibrations.map { it.toRouteStep() })
