/*
 * Builds the protobuf request that completes a payment. It packs the transaction id, the product's
 * numeric id and the purchase token into a Records.Header, next to the asynchronously built
 * header, and sends it through MainServerPacket.
 */
package app.message.donate

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Records
import com.google.protobuf.nano.MessageNano

class BuyARoundCompletePaymentRequestMessage(val transactionId: Long,
                                             private val productId: DonateProduct,
                                             val purchaseToken: String
) : ProtobufRequest() {

    @Suppress("unused")
    val product: DonateProduct
        get() = productId

    override suspend fun createSuspendableProtoObject(): MessageNano {
        val request = Records.Header()
        request.info = Header(this).createHeaderAsync()
        request.id = transactionId
        request.level = productId.productId
        request.name = purchaseToken
        return request
    }


    override fun createServerConf(): AbstractServerConf = MainServerPacket()

    /**
     * The purchase token is left out of this string; only the transaction and product ids appear.
     */
    override fun toString(): String {
        return "BuyARoundCompletePaymentRequestMessage(transactionId=$transactionId, productId=$productId)"
    }
}
