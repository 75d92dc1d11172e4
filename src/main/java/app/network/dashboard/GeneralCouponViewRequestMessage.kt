/*
 * Builds the general coupon view request as a CountedInfo proto that carries this request's
 * header, routed through the main server packet configuration.
 */
package app.network.dashboard

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

class GeneralCouponViewRequestMessage : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano {
        val req = Messages3.CountedInfo()
        req.info = Header(this).createHeaderAsync()
        // The count field always carries the fixed coupon type 2, so no other type can be
        // requested through this class.
        req.setCount(couponType)
        return req
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

    companion object {
        private const val couponType = 2
        private const val serialVersionUID = -838829985216860110L
    }
}
