/*
 * Decodes a Stats reply into four read-only profile fields. Each keeps its default of 0 or an
 * empty string until parseFrom4 succeeds, and every successful call overwrites all four.
 */
package app.network.login

import app.net.message.ProtobufMessage
import app.proto.messages2.MessageTypes2
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

internal class ProfileResponse : ProtobufMessage() {
    var userId = 0L
        private set

    var fcmToken = ""
        private set

    var googleAdvertisingId = ""
        private set

    var phoneNumber = ""
        private set

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val response = MessageTypes2.Stats.parseFrom(buffer)
        userId = response.timestamp
        fcmToken = response.host
        googleAdvertisingId = response.name
        phoneNumber = response.tag
    }
}
