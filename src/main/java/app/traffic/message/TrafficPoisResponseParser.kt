/*
 * Decodes a catalog response into traffic POIs and traffic areas. parseFrom4 reads items through
 * toRalleVik and pairs through toTrafficArea, appending the results in message order. Each call
 * replaces both lists, and the public properties are views of those same lists, so their contents
 * change after a later parse.
 */
package app.traffic.message

import app.gps.model.Polygon2
import app.net.message.ProtobufMessage
import app.proto.messages2.Messages6
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import pl.lorletix.libraries.network.model.Coordinates

class TrafficPoisResponseParser : ProtobufMessage() {

    private val _trafficPois = mutableListOf<RalleVik>()
    private val _trafficAreas = mutableListOf<TrafficArea>()

    val trafficPois: List<RalleVik>
        get() = _trafficPois

    val trafficAreas: List<TrafficArea>
        get() = _trafficAreas

    /**
     * Copies the item fields into a RalleVik, wrapping the owner field in Coordinates.
     */
    private fun toRalleVik(poi: Messages6.Item): RalleVik {
        return RalleVik(poi.sequence, poi.label, poi.description, Coordinates(poi.owner), poi.kind, poi.priority)
    }

    /**
     * Wraps the event's detail field in Polygon2 as the area's shape.
     */
    private fun toTrafficArea(poi: Messages6.Event4): TrafficArea {
        return TrafficArea(poi.timestamp, poi.title, poi.body, Polygon2(poi.detail), poi.severity)
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(responseBody: ByteArray) {
        Messages6.Catalog.parseFromBytes(responseBody).run {
            // Runs only after decoding succeeds, so a throwing parse leaves the previous results
            // in place.
            _trafficPois.clear()
            this.items.forEach { _trafficPois += toRalleVik(it) }
            _trafficAreas.clear()
            this.pairs.forEach { _trafficAreas += toTrafficArea(it) }
        }
    }

}
