package app.torbevio

import android.util.Log
import app.gps.model.Header
import app.proto.messages2.Messages5
import com.google.protobuf.nano.MessageNano

class SetInvoiceDateRequest(
    private val subscriptionId: Long,
    private val name: String,
    private val nip: String,
    private val address: String,
    private val postCode: String,
    private val city: String,
    private val house: String,
    private val apartment: String
        ) : SolrorenRequestMessage() {

    override suspend fun communicate(): MessageNano {
        return Messages5.Details().apply {
            message = Header(this@SetInvoiceDateRequest).createHeaderAsync()
            message.comment = displayText
            id = subscriptionId
            // The generic slots take the form in order: name, nip, address, post code, city, house
            // and apartment go to extra3 to extra9.
            extra3 = name
            extra4 = nip
            extra5 = address
            extra6 = postCode
            extra7 = city
            extra8 = house
            extra9 = apartment
        }.also { Log.d("solroren", "SetInvoiceDateRequestMessage $it") }
    }
}
