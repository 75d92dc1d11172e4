/*
 * Parses the reply to a token check from a Count message into a single valid flag. Only the
 * results OK and TOKEN_OK count as valid.
 */
package app.network.login

import app.net.message.ProtobufMessage
import app.proto.messages2.MessageTypes2
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class TokenCheckResponse : ProtobufMessage() {
    /**
     * Stays false until parseFrom4 succeeds; if parsing throws, the earlier value is kept.
     */
    var valid : Boolean = false
        private set

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val response = MessageTypes2.Count.parseFrom(buffer)
        // For example, 4 maps to TOKEN_OK and gives true, and 2 maps to TOKEN_OLD and gives false;
        // an unknown value maps to null, which matches neither result, so it gives false.
        valid = arrayOf(TokenCheckResult.OK, TokenCheckResult.TOKEN_OK).contains(TokenCheckResult.fromValue(response.value))
    }

    enum class TokenCheckResult(val value : Int) {
        OK(0),
        TOKEN_NOT_FOUND(1),
        TOKEN_OLD(2),
        USER_NOT_FOUND(3),
        TOKEN_OK(4);

        companion object {
            // Returns null when no result has the given value
            fun fromValue(value: Int): TokenCheckResult? = values().find { it.value == value }
        }
    }
}
