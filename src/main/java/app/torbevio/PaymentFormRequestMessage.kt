/*
 * Builds a payment-form request for a subscription as a Messages5.Report. The token,
 * authorization, wallet and regulation values default to empty strings, so callers may pass only
 * the two ids.
 */
package app.torbevio

import app.gps.model.Header
import app.proto.messages2.Messages5
import com.google.protobuf.nano.MessageNano

class PaymentFormRequestMessage(
    private val subscriptionId: Long,
    private val paymentGetawayId: Int,
    private var paymentToken: String = "",
    private var authorizationCode: String = "",
    private var walletType: String = "",
    private var regulationParams: String = ""
) : SolrorenRequestMessage() {

    override suspend fun createSuspendableProtoObject(): MessageNano {
        return Messages5.Report().apply {
            message = Header(this@PaymentFormRequestMessage).createHeaderAsync()
            message.comment = displayText
            // The gateway id travels in count, and the subscription id travels in id.
            count = paymentGetawayId
            id = subscriptionId
            extra4 = authorizationCode
            extra5 = paymentToken
            extra6 = walletType
            extra7 = regulationParams
        }
    }
}
