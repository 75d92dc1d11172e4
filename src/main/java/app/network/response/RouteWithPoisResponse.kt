/*
 * Decodes a Messages2.Document2 buffer into a route, its detour routes and two lists of points of
 * interest. parseFrom clears each list before refilling it, so a second call replaces earlier
 * results instead of appending to them. updatedRoute is lateinit and is set only by the last step
 * of parseFrom, so reading it before a successful parse throws.
 */
package app.network.response

import app.net.message.ProtobufMessage
import app.dashboard.messages.AreaPoiType
import app.dashboard.messages.Location2
import app.dashboard.messages.TrafficAreaPoiOnRoute
import app.dashboard.messages.RalleVikOnRoute
import app.dashboard.messages.RalleVikType
import app.route.model.Route
import app.route.model.fromProto
import app.proto.messages.Messages2.Document2
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class RouteWithPoisResponse : ProtobufMessage() {

    lateinit var updatedRoute: Route
    val detourRoutes: ArrayList<Route> = ArrayList()
    val trafficPois: MutableList<RalleVikOnRoute> = ArrayList()
    val areaPois: MutableList<TrafficAreaPoiOnRoute> = ArrayList()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        val response = Document2.parseFrom(buffer)

        detourRoutes.clear()
        response.sections.forEach { r ->
            detourRoutes.add(r.fromProto())
        }

        trafficPois.clear()
        // Each step becomes a RalleVikOnRoute: ratio gives the distance along the route and
        // timestamp the id. The location takes latitude from detail.y and longitude from detail.x,
        // and stays null when the step has no detail.
        response.steps.forEach { p ->
            trafficPois.add(
                    RalleVikOnRoute(
                            distanceOnRoute = p.ratio,
                            title = p.title,
                            subtitle = p.summary,
                            ralleVikId = p.timestamp,
                            type = RalleVikType.findByType(p.kind),
                            delay = p.count,
                            iconUrl = p.tag,
                            location = if (p.detail != null) Location2(lat = p.detail.y, lon = p.detail.x) else null
                    )
            )
        }

        areaPois.clear()
        // Rules map the same way but without a location: weight gives the distance, level the
        // delay and note the icon URL.
        response.rules.forEach { c ->
            areaPois.add(
                    TrafficAreaPoiOnRoute(
                            distanceOnRoute = c.weight,
                            title = c.label,
                            subtitle = c.hint,
                            ralleVikId = c.timestamp,
                            type = AreaPoiType.findByType(c.kind),
                            delay = c.level,
                            iconUrl = c.note
                    )
            )
        }

        // Runs last, so if an earlier conversion throws, updatedRoute stays unset or keeps its
        // previous value.
        updatedRoute = response.header.fromProto()
    }
}
