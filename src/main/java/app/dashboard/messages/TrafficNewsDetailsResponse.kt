/*
 * Parses a traffic news details response into a title, a list of geometry points and keyed
 * descriptions. Both lists are cleared before they are refilled, so reparsing keeps no older
 * entries.
 */
package app.dashboard.messages

import app.gps.model.ReviewParser
import app.net.message.ProtobufMessage
import app.proto.messages.SettingsProto
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class TrafficNewsDetailsResponse : ProtobufMessage() {
    var title: String = ""
    val geometry = mutableListOf<Location2>()
    val trafficNewsDescriptions = mutableListOf<RalleVikDescription>()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(
        buffer: ByteArray
    ) {
        val response = SettingsProto.Section.parseFrom(buffer)
        title = response.name
        geometry.clear()

        response.points.forEach {
            // Location2 takes y before x, so each point's y is the first argument.
            geometry.add(Location2(it.y, it.x))
        }

        trafficNewsDescriptions.clear()
        response.labels.forEach { tpd ->
            val key = tpd.key
            val description = tpd.value
            // Each label value goes through ReviewParser and is stored with its key.
            val review = ReviewParser.parse(description)
            trafficNewsDescriptions.add(RalleVikDescription(key, review))
        }
    }
}
