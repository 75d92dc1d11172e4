/*
 * Decodes a Triplet protobuf buffer into three strings exposed through read-only getters: first as
 * token, second as order id, third as acceptor id.
 */
package app.torbevio

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages5
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class TokenResponse : ProtobufMessage() {
    /**
     * All three fields stay empty until parseFrom succeeds; a failed parse leaves earlier values
     * in place.
     */
    private var token = ""

    private var orderId = ""

    private var acceptorId = ""

    fun getToken(): String {
        return token
    }

    fun getOrderId(): String {
        return orderId
    }

    fun getAcceptorId(): String {
        return acceptorId
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        val message = Messages5.Triplet.parseFrom(buffer)

        token = message.first
        orderId = message.second
        acceptorId = message.third
    }
}
