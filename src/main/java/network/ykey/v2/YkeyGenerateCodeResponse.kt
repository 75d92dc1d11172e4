/*
 * Parses a Group message into the generated code, a numeric status and the services it lists. Each
 * listed item is converted with toYkeyService.
 */
package network.ykey.v2

import app.net.message.ProtobufMessage
import app.ykey.convert.toYkeyService
import app.proto.messages2.MessageTypes2
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import pl.lorletix.libraries.network.messages.ykey.model.YkeyService

class YkeyGenerateCodeResponse : ProtobufMessage() {

    var code = ""

    var statusCode = 0

    val supportedServices = mutableListOf<YkeyService>()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        MessageTypes2.Group.parseFrom(buffer).let {
            code = it.name
            statusCode = it.count
            // Services are appended, not replaced, so the list holds a single reply's services
            // only if parseFrom4 runs once per instance.
            supportedServices.addAll(it.items.map { services -> services.toYkeyService() })
        }
    }

}
