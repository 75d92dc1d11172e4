/*
 * Decodes a traffic area card into a title, a type code, a polygon of points and a list of
 * labelled descriptions.
 */
package app.dashboard.messages

import app.gps.model.ReviewParser
import app.net.message.ProtobufMessage
import app.proto.messages.SettingsProto
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class TrafficAreaDetailsMessage : ProtobufMessage() {
    var title = ""
    /**
     * Starts as the accident type until a card is parsed.
     */
    var type = RalleVikType.ACCIDENT.type
    val polygon = mutableListOf<Location2>()
    val pois = mutableListOf<RalleVikDescription>()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        val raw = SettingsProto.Card.parseFrom(buffer)
        title = raw.title
        type = raw.kind

        polygon.clear()
        // Each point's y goes first and x second into Location2.
        raw.points.forEach { polygon.add(Location2(it.y, it.x)) }

        pois.clear()
        raw.labels.forEach { tpd ->
            pois.add(RalleVikDescription(tpd.key, ReviewParser.parse(tpd.value)))
        }
    }
}
