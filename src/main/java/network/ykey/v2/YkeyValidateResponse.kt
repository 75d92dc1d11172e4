/*
 * Reply to a validation request. The payload is accepted but never parsed.
 */
package network.ykey.v2

import app.net.message.ProtobufMessage

class YkeyValidateResponse : ProtobufMessage() {
    override fun parseFrom4(buffer: ByteArray) {

    }
}
