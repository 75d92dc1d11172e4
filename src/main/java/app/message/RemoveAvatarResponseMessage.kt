/*
 * Turns the server's status reply to an avatar removal into a single success flag.
 */
package app.message

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages9
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

/**
 *  RemoveAvatarResponseMessage is parser and data holder for incoming removal avatar packets.
 */
class RemoveAvatarResponseMessage : ProtobufMessage() {

    var success: Boolean = false

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // A value of 0 gives true and any other value gives false. The flag stays false until
        // parseFrom4 succeeds.
        success = Messages9.Level.parseFrom(buffer).value == 0
    }

    override fun toString(): String {
        return "RemoveAvatarResponseMessage(success=$success)"
    }

}
