/*
 * Builds a Messages12.Envelope6 that holds a fresh header and the current mode as its status, and
 * sends it through OneByteCodec.
 */
package app.message

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.OneByteCodec
import app.proto.messages2.Messages12

class HWGetInformationRequestMessage : ProtobufRequest() {
    var enabled = false
    var mode = 0

    override suspend fun createSuspendableProtoObject() = Messages12.Envelope6().also {
            it.payload = Header().createHeaderAsync()
            // mode is copied unchanged, so an unset request sends status 0.
            it.status = mode
    }

    override fun createServerConf(): AbstractServerConf {
        return OneByteCodec()
    }

    companion object {
        private const val serialVersionUID = -631080818650114898L
    }
}
