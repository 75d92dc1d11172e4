package app.torbevio

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages5

class GenerateInvoiceResponse: ProtobufMessage() {
    /**
     * Stays ERROR until parseFrom runs, and an unrecognised wire value becomes ERROR.
     */
    var status = GenerateInvoiceStatus.ERROR
        private set

    override fun parseFrom(data: ByteArray) {
        Messages5.Code.parseFrom(data).also {
            status = GenerateInvoiceStatus.fromStatus(it.value)
        }
    }
}
