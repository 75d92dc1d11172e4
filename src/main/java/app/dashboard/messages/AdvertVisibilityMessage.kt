/*
 * Decodes a flag message and stores its enabled value in visible.
 */
package app.dashboard.messages

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages3
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class AdvertVisibilityMessage : ProtobufMessage() {
    var visible: Boolean = false

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        // A parse failure throws before visible is changed.
        val obj = Messages3.Flag.parseFrom(buffer)
        visible = obj.enabled
    }
}
