/*
 * Builds a request whose NestedPayload holds only the common header, with no other parameters, and
 * supplies a KafkaHeaderCodec as its configuration.
 */
package app.message

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.KafkaHeaderCodec
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages12.NestedPayload
import com.google.protobuf.nano.MessageNano

class GetCustomersRequestMessage : ProtobufRequest() {

    override suspend fun communicate(): MessageNano? {
        val message = NestedPayload()
        // The header is created on each communicate call, not at construction.
        message.payload = Header().createHeaderAsync()
        return message
    }

    override fun createServerConf(): AbstractServerConf {
        return KafkaHeaderCodec()
    }

    companion object {
        private val serialVersionUID = 1379658364050891681L
    }

}
