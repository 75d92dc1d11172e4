/*
 * Decodes a Scoped reply into a ResponseStatus and a name string.
 */
package app.network.messages.fentador

import app.net.message.ProtobufMessage
import app.insurance.risk.ResponseStatus
import app.proto.messages.Messages4
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class PurchaseOfferResponse(): ProtobufMessage() {

    var name: String? = null

    var status: ResponseStatus = ResponseStatus.UNKNOWN_STATUS

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val message = Messages4.Scoped.parseFrom(buffer)
        // scope goes through ResponseStatus.fromValue and name is copied as is. A parse failure
        // throws before either assignment, so a fresh instance keeps UNKNOWN_STATUS and null.
        this.status = ResponseStatus.fromValue(message.scope)
        this.name = message.name
    }
}
