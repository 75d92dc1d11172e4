/*
 * Builds the protobuf request that starts a payment. After the header is built in a suspending
 * call, the product's numeric id, the price, the recurring flag and, once assigned, a transaction
 * id go into a Records.Options.
 */
package app.message.donate

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Records
import com.google.protobuf.nano.MessageNano

class BuyARoundBeginPaymentRequestMessage(private val productId: DonateProduct, val price: Int, val recurringPayment: Boolean) : ProtobufRequest() {
    @Suppress("unused")
    val product: DonateProduct
        get() = productId

    var transactionId: Long? = null

    override suspend fun createSuspendableProtoObject(): MessageNano {
        val r = Records.Options()
        r.payload = Header(this).createHeaderAsync()
        r.kind = productId.productId
        // setTimestamp is called only when transactionId is non-null, so a request without an id
        // leaves that field unset.
        transactionId?.let { r.setTimestamp(it) }
        r.setCount(price)
        r.setEnabled(recurringPayment)
        return r
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

    override fun toString(): String {
        return "BuyARoundBeginPaymentRequestMessage(productId=$productId)"
    }
}
