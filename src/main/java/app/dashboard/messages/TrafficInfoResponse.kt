/*
 * Decodes a Card2 protobuf payload into a title, a raw kind code, Location2 points, and key-value
 * descriptions whose values pass through ReviewParser. Both lists are cleared before refilling, so
 * repeated parseFrom calls don't pile up entries.
 */
package app.dashboard.messages

import app.net.message.ProtobufMessage
import app.gps.model.ReviewParser
import app.proto.messages.SettingsProto
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class TrafficInfoResponse : ProtobufMessage() {

    var title: String = ""
    /**
     * parseFrom copies the raw kind here, so the value may match no RalleVikType.
     */
    var type: Int = RalleVikType.ACCIDENT.type


    val locations: MutableList<Location2> = ArrayList()

    val descriptions: MutableList<RalleVikDescription> = ArrayList()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        val response = SettingsProto.Card2.parseFrom(buffer)
        title = response.title
        type = response.kind
        locations.clear()
        response.points.forEach {
            // Passes the point's y before its x to Location2, so this argument order must match
            // that constructor.
            locations.add(Location2(it.y, it.x))
        }
        descriptions.clear()
        response.labels.forEach { tpd ->
            val key = tpd.key
            val value = tpd.value
            val parsed = ReviewParser.parse(value)
            descriptions.add(RalleVikDescription(key, parsed))
        }
    }
}
