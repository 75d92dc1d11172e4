/*
 * Builds a coupon-use request holding a header, the coupon code and the numeric value of its
 * service level, routed through the Kafka server configuration; both fields come from the setters,
 * called before communicate().
 */
package app.network.dashboard

import app.dashboard.profile.code.ServiceLevel
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.KafkaServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Records
import com.google.protobuf.nano.MessageNano

class UseCouponRequest: ProtobufRequest() {
    private var couponCode : String? = null
    private var couponType : ServiceLevel? = null

    companion object {
        private const val serialVersionUID: Long = -2743788435857944143
    }

    override suspend fun communicate(): MessageNano {
        val sq = Records.Named()
        sq.info = Header(this).createHeaderAsync()
        sq.name = couponCode
        // The type is required: an unset type throws here, while a null code is passed through
        // unchanged.
        sq.kind = couponType!!.value
        return sq
    }

    override fun createServerConf(): AbstractServerConf = KafkaServerPacket()

    fun setCouponCode(code: String?) {
        couponCode = code
    }

    fun setCouponType(couponType: ServiceLevel?) {
        this.couponType = couponType
    }
}
