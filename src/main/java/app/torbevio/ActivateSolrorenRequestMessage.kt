/*
 * Builds the activation request for a subscription by filling a Messages5.Record with a header and
 * the subscriber's details in reused Record slots.
 */
package app.torbevio

import app.gps.model.Header
import app.proto.messages2.Messages5
import com.google.protobuf.nano.MessageNano

class ActivateSolrorenRequestMessage(
    private val subscriptionId: Long,
    private val address: String,
    private val name: String,
    private val postcode: String,
    private val city: String,
    private val phone: String?,
    private val email: String?,
    private val month: Int,
    private val nip: String,
    private val house: String,
    private val apartment: String
) : SolrorenRequestMessage() {
    /**
     * The header is built first, because message.comment writes into it. The other slots are
     * repurposed: for example, postcode goes into path, city into extra6 and month into level.
     * Phone and email may be null.
     */
    override suspend fun createSuspendableProtoObject(): MessageNano {
        return Messages5.Record().apply {
            message = Header(this@ActivateSolrorenRequestMessage).createHeaderAsync()
            message.comment = displayText
            id = subscriptionId
            title = address
            name = this@ActivateSolrorenRequestMessage.name
            path = postcode
            extra6 = city
            extra7 = phone
            extra9 = email
            level = month
            extra10 = nip
            extra11 = house
            extra12 = apartment
        }
    }
}
