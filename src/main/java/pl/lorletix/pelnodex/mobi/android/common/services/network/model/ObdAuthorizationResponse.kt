/*
 * Decodes an ObdAuthorizationResult from bytes into a typed response code and the returned nick.
 * parseFrom maps the raw integer through the nested enum's valueOf, so responseCode is non-null
 * after a successful parse.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import pl.lorletix.yanosikmobileserver.protocol.nano.PelnodexConnectProtocol
import app.net.message.ProtobufMessage

class ObdAuthorizationResponse : ProtobufMessage() {

    var responseCode: ObdAuthorizationResponseCode? = null
    var occupiedNick: String? = null

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        val response = PelnodexConnectProtocol.ObdAuthorizationResult.parseFrom(buffer)
        responseCode = ObdAuthorizationResponseCode.valueOf(response.response)
        occupiedNick = response.nick
    }

    enum class ObdAuthorizationResponseCode(val response: Int) {
        ALLOW(1),
        DENY(2),
        MAC_BUSY(3),
        MAC_WRONG(4);

        companion object {
            /**
             * Maps 1 to 4 to their constants. Any other value, such as 0 or 7, falls back to DENY
             * instead of failing.
             */
            fun valueOf(response: Int) = when (response) {
                1 -> ALLOW
                2 -> DENY
                3 -> MAC_BUSY
                4 -> MAC_WRONG
                else -> DENY
            }
        }

    }
}
