/*
 * Decodes a server reply whose bytes hold a MessageTypes2.Code and wraps its numeric code as a
 * NetworkStatus.
 */
package app.network.login

import app.net.message.ProtobufMessage
import app.proto.messages2.MessageTypes2
import app.user.NetworkStatus
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class AccountStatusResponseMessage : ProtobufMessage() {

    /**
     * Stays NetworkStatus.OK until parseFrom4 replaces it.
     */
    var status = NetworkStatus.OK

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val code = MessageTypes2.Code.parseFrom(buffer)
        status = NetworkStatus(code.code)
    }
}
