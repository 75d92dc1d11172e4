/*
 * Decodes a Messages2.Batch3 buffer into a route id and three lists of items along that route:
 * plain POIs, traffic items and area POIs. Each parseFrom4 call refills the lists in the order of
 * the message's repeated fields, so the object reflects only the latest parse.
 */
package app.network.response

import app.net.message.ProtobufMessage
import app.proto.messages.Messages2
import app.route.model.PoiType
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.navi.PoiOnRoute

class PoisOnRouteResponse : ProtobufMessage() {

    var routeId = 0L // long

    val poisOnRoute = mutableListOf<PoiOnRoute>()

    val trafficPois = mutableListOf<NaviRalleVikOnRoute>()

    val areaPois = mutableListOf<NaviAreaPoisOnRoute>()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // A malformed buffer throws InvalidProtocolBufferNanoException here, before any field or
        // list is changed, so earlier contents survive.
        val message = Messages2.Batch3.parseFrom(buffer)

        routeId = message.stamp

        // Clearing before each refill stops a second parse from appending to entries left by the
        // first.
        poisOnRoute.clear()
        for (iterator in message.frames) {
            poisOnRoute.add(PoiOnRoute.fromProto(iterator))
        }

        trafficPois.clear()
        for (iterator in message.markers) {
            // Arguments are positional: timestamp becomes ralleVikId, count becomes delay, and
            // enabled becomes onOverview.
            trafficPois.add(NaviRalleVikOnRoute(
                iterator.ratio,
                iterator.title,
                iterator.summary,
                iterator.timestamp,
                RalleVikType.findByType(iterator.kind),
                iterator.count,
                iterator.enabled,
                iterator.tag,
                iterator.detail?.let {
                    // A missing detail leaves location null instead of failing.
                    Coordinates.fromMessage(it)
                }
            ))
        }

        areaPois.clear()
        for (iterator in message.spans) {
            // A kind that PoiType.fromValue cannot match falls back to UNKNOWN_AREA_POI, so type
            // is never null.
            areaPois.add(NaviAreaPoisOnRoute(
                iterator.weight,
                iterator.label,
                iterator.hint,
                PoiType.fromValue(iterator.kind) ?: PoiType.UNKNOWN_AREA_POI,
                iterator.isActive,
                iterator.note
            ))
        }
    }

}
