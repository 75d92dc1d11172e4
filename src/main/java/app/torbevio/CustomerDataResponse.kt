/*
 * Decodes a Messages5.Profile reply into customer details and a list of invoices. The fields can
 * only be set from inside, and each parseFrom4 call overwrites them with the latest reply.
 */
package app.torbevio

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages5
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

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

        // Fields 3 to 9 come in the order SetInvoiceDateRequest sends them.
        name = msg.name
        // Profile slots are reused. nip comes from email, address from city, postCode from
        // country, city from phone, house from zip and apartment from website.
        nip = msg.email
        address = msg.city
        postCode = msg.country
        city = msg.phone
        house = msg.zip
        apartment = msg.website


        // Clearing first stops a second parse from appending to the invoices of an earlier one, so
        // the list matches only the latest reply.
        invoices.clear()
        invoices.addAll(
            msg.cells.map {
                // Each proto invoice (Cell) maps, in order, to one InvoiceData, and its extra7 value
                // becomes the availability.
                InvoiceData(
                    it.id,
                    it.extra2,
                    it.name,
                    it.extra4,
                    it.extra5,
                    it.extra6,
                    InvoiceAvailability
                        .fromValue(it.extra7)
                )
            }
        )
    }
}
