package app.torbevio

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages5
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

/**
 * Every field stays at its default until parseFrom4 succeeds. A parse failure throws before any
 * field is assigned.
 */
class CustomerDataResponse : ProtobufMessage() {

    var name: String = ""
        private set
    var nip: String = ""
        private set
    var address: String = ""
        private set
    var house: String = ""
        private set
    var apartment: String = ""
        private set
    var postCode: String= ""
        private set
    var city: String = ""
        private set
    val invoices: MutableList<InvoiceData> = arrayListOf()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(messageBytes: ByteArray) {
        val msg = Messages5.Profile.parseFrom(
            messageBytes
        )

        name = msg.name
        nip = msg.nip
        address = msg.address
        postCode = msg.postCode
        city = msg.city
        house = msg.house
        apartment = msg.apartment


        // Clearing first makes a repeated parse replace the invoice list rather than append to it.
        // The list instance itself never changes.
        invoices.clear()
        invoices.addAll(
            msg.invoice.map {
                // Each proto invoice maps, in order, to one InvoiceData, and its span value
                // becomes the availability.
                InvoiceData(
                    it.row,
                    it.column,
                    it.number,
                    it.width,
                    it.height,
                    it.pdfUrl,
                    InvoiceAvailability
                        .fromValue(it.span)
                )
            }
        )
    }
}
