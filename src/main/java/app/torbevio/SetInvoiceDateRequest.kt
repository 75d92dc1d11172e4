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
        return Messages5.Detail().apply {
            message = Header(this@SetInvoiceDateRequest).createHeaderAsync()
            message.comment = displayText
            id = subscriptionId
            // Inside apply, a bare name would resolve to Detail's own property, so the request's
            // name needs this@.
            name = this@SetInvoiceDateRequest.name
            // The generic slots take these values: nip goes to title, address to path and house to
            // level.
            title = nip
            path = address
            extra6 = postCode
            extra7 = city
            level = house
            extra9 = apartment
        }.also { Log.d("solroren", "SetInvoiceDateRequestMessage $it") }
    }
}
