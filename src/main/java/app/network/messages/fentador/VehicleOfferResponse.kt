/*
 * Decodes a Counters reply and copies its start and end times into nullable fields, which stay
 * null until parseFrom4 has run.
 */
package app.network.messages.fentador

import app.net.message.ProtobufMessage
import app.proto.messages.Messages4
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class VehicleOfferResponse() : ProtobufMessage() {

    var startTime: Long? = null

    var endTime: Long? = null

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // No status is read from this reply; only the two time values are taken.
        val messages = Messages4.Counters.parseFrom(buffer)
        this.startTime = messages.startTime
        this.endTime = messages.endTime
    }
}
