package app.torbevio

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages5

class DeleteInvoiceDataResponse: ProtobufMessage() {
    /**
     * Stays ERROR until parseFrom sets it from the Amount value through WashResultCode.
     */
    var status: WashResultCode = WashResultCode.ERROR
        private set

    override fun parseFrom(data: ByteArray) {
        Messages5.Amount.parseFrom(data).also {
            status = WashResultCode.fromStatus(it.value)
        }
    }
}
