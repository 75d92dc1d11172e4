package app.torbevio

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages5

class SetInvoiceDateResponse: ProtobufMessage() {
    /**
     * Stays ERROR until parseFrom runs, and an unrecognised wire value becomes ERROR.
     */
    var status: SetInvoiceDateStatus = SetInvoiceDateStatus.ERROR
        private set

    override fun parseFrom(data: ByteArray) {
        Messages5.Quantity.parseFrom(data).also {
            status = SetInvoiceDateStatus.fromStatus(it.value)
        }
    }
}
