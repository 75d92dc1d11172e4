/*
 * Reads the server's reply to an activation request as a Messages5.Count and turns its value into
 * an ActivationStatus.
 */
package app.torbevio

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages5
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class ActivateSolrorenResponse : ProtobufMessage() {

    /**
     * Stays ERROR until parseFrom4 succeeds.
     */
    var status = ActivationStatus.ERROR
        private set

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(messageBytes: ByteArray) {
        val msg = Messages5.Count.parseFrom(
            messageBytes
        )
        this.status = ActivationStatus.fromStatus(msg.value)
    }
}
