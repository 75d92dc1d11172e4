/*
 * A response whose parseFrom4 ignores the buffer, so it holds no parsed data.
 */
package app.network.messages.poi

import app.net.message.ProtobufMessage

class EmptyPoiMessage : ProtobufMessage() {
    override fun parseFrom4(buffer: ByteArray) {
    }
}
