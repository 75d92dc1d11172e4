/*
 * Decodes the server's answer to an access request: parseFrom4 reads a Label2 protobuf from raw
 * bytes, maps its index to an AccessResult and keeps its text as message.
 */
package app.gps.model

import app.net.message.ProtobufMessage
import app.proto.messages2.ProtoMessages2
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class AccessResponseMessage : ProtobufMessage() {
    var result: AccessResult? = null
    var message: String? = null

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        ProtoMessages2.Label2.parseFrom(buffer).let {
            result = AccessResult.fromResponse(it.index)
            message = it.text
        }
    }

    enum class AccessResult(val response: Int) {
        ALLOW(1),
        DENY(2),
        MAC_BUSY(3),
        MAC_WRONG(4);

        companion object {
            /**
             * Any code outside 1..4, such as 0 or 7, falls back to DENY, so an unknown reply never
             * reads as ALLOW.
             */
            fun fromResponse(response: Int) = when (response) {
                1 -> ALLOW
                2 -> DENY
                3 -> MAC_BUSY
                4 -> MAC_WRONG
                else -> DENY
            }
        }
    }
}
