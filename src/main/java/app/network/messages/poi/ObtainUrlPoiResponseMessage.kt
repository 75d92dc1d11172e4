/*
 * Parses a Messages6.Label6 reply into a status and a URL. Both lateinit fields are set only by
 * parseFrom4, so reading them before it runs throws.
 */
package app.network.messages.poi

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages6
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class ObtainUrlPoiResponseMessage : ProtobufMessage() {

    lateinit var status: PoiStatus
    lateinit var url: String

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val message = Messages6.Label6.parseFrom(buffer)

        // A code with no matching value, for example 5, maps to UNKNOWN instead of failing.
        status = PoiStatus.values().find { it.value == message.code } ?: PoiStatus.UNKNOWN
        url = message.text
    }

    enum class PoiStatus(val value: Int) {
        UNKNOWN(-1),
        OK(0),
        WRONG_POI(1),
        EMPTY_URL(2)
    }
}
