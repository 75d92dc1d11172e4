/*
 * Parses a LongList protobuf into traffic news ids, exposed through trafficNewsIds as a read-only
 * view of the same list.
 */
package app.dashboard.messages

import app.net.message.ProtobufMessage
import app.proto.messages.SettingsProto
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class TrafficNewsIdsMessage : ProtobufMessage() {
    private val trafficNewsIdsItems = mutableListOf<Long>()
    val trafficNewsIds: List<Long>
        get() = trafficNewsIdsItems

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val response = SettingsProto.LongList.parseFrom(buffer)

        // Each parse replaces the previous ids; if parseFrom throws, the old list stays as it was.
        trafficNewsIdsItems.clear()
        response.values.map { trafficNewsIdsItems.add(it) }
    }

}
