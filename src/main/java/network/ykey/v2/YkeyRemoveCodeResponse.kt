/*
 * Reply to the removal request. Its body is accepted but never read.
 */
package network.ykey.v2

import app.net.message.ProtobufMessage

class YkeyRemoveCodeResponse : ProtobufMessage() {
    override fun parseFrom4(buffer: ByteArray) {

    }
}
