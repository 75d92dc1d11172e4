/*
 * Decodes a RecordList protobuf into TrafficNews objects, one per record, kept in a list that each
 * parse clears and refills and that trafficNews exposes read-only.
 */
package app.dashboard.messages

import app.net.message.ProtobufMessage
import app.proto.messages.SettingsProto
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class TrafficNewsMessage : ProtobufMessage() {
    private val trafficNewsItems = mutableListOf<TrafficNews>()
    val trafficNews: List<TrafficNews>
        get() = trafficNewsItems

    /**
     * Copies record fields by position into TrafficNews; only type is converted, through
     * TrafficNewsType.fromType, so the argument order must match the constructor's.
     */
    private fun toPoiModel(poi: SettingsProto.Record): TrafficNews {
        return TrafficNews(
            poi.key,
            poi.name,
            TrafficNewsType.fromType(poi.type),
            poi.value,
            poi.description,
            poi.count,
            poi.level,
            poi.flags,
            poi.timestamp,
            poi.data
        )
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val response = SettingsProto.RecordList.parseFrom(buffer)

        trafficNewsItems.clear()
        response.records.map { trafficNewsItems.add(toPoiModel(it)) }
    }

}
