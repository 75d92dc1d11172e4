package app.dashboard.messages

import app.net.message.ProtobufMessage
import app.proto.messages.SettingsProto
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class TrafficNewsMessage : ProtobufMessage() {
    private val trafficNewsItems = mutableListOf<TrafficNews>()
    /**
     * Read-only view of the backing list, not a snapshot. It changes on every later parse.
     */
    val trafficNews: List<TrafficNews>
        get() = trafficNewsItems

    private fun toPoiModel(poi: SettingsProto.Preference): TrafficNews {
        return TrafficNews(
            poi.title,
            poi.subtitle,
            TrafficNewsType.fromKind(poi.kind),
            poi.label,
            poi.hint,
            poi.weight,
            poi.count,
            poi.level,
            poi.stamp,
            poi.tag
        )
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val response = SettingsProto.Group.parseFrom(buffer)

        // Parsing happens before clearing, so a malformed buffer throws and the previous items
        // stay intact.
        trafficNewsItems.clear()
        response.trafficNews.map { trafficNewsItems.add(toPoiModel(it)) }
    }

}
