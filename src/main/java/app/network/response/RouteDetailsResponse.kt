/*
 * Decodes a Messages2.Batch buffer into route steps, congestion data, traffic items and area POIs,
 * plus total distance and duration. parseFrom4 clears and refills each list in turn from its
 * repeated field, then copies scale and timestamp into the totals, so every field reflects only
 * the latest parse.
 */
package app.network.response

import app.dashboard.messages.AreaPoiType
import app.dashboard.messages.Location2
import app.dashboard.messages.TrafficAreaPoiOnRoute
import app.dashboard.messages.RalleVikOnRoute
import app.dashboard.messages.RalleVikType as RalleVikOnRouteType
import app.net.message.ProtobufMessage
import app.proto.messages.Messages2
import app.route.model.RouteStep2
import app.route.model.TrafficCongestionData
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class RouteDetailsResponse : ProtobufMessage() {

    var distance = 0f //float
    var duration = 0L //long

    val routeSteps = arrayListOf<RouteStep2>()
    val congestionData = arrayListOf<TrafficCongestionData>()
    val trafficPois = mutableListOf<RalleVikOnRoute>()
    val areaPois = mutableListOf<TrafficAreaPoiOnRoute>()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // If parsing throws, no list or total has been touched, and the previous contents remain.
        val batch = Messages2.Batch.parseFrom(buffer)

        routeSteps.clear()
        for (sensor in batch.sensors) {
            routeSteps.add(RouteStep2.fromProto(sensor))
        }

        congestionData.clear()
        for (limit in batch.limits) {
            congestionData.add(TrafficCongestionData.fromProto(limit))
        }

        trafficPois.clear()
        for (label in batch.labels) {
            trafficPois.add(RalleVikOnRoute(
                label.ratio,
                label.title,
                label.summary,
                label.timestamp,
                RalleVikOnRouteType.findByType(label.kind),
                label.count,
                label.tag,
                label.detail?.let {
                    // A missing detail gives a null location. Otherwise y is passed first and x
                    // second.
                    Location2(
                        it.y,
                        it.x
                    )
                }
            ))
        }

        areaPois.clear()
        for (tag  in batch.tags) {
            areaPois.add(TrafficAreaPoiOnRoute(
                tag.weight,
                tag.label,
                tag.hint,
                tag.timestamp,
                AreaPoiType.findByType(tag.kind),
                tag.level,
                tag.note
            ))
        }

        // The totals are set only after all four lists are rebuilt. Scale becomes distance and
        // timestamp becomes duration.
        distance = batch.scale
        duration = batch.timestamp
    }
}
