/*
 * Builds a Setting message with a header created on each communicate call and an amount of 2,
 * taken from couponLimit, and sends it through the main server configuration.
 */
package app.network.dashboard

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

class CouponViewRequest : ProtobufRequest() {

    override suspend fun communicate(): MessageNano {
        return Messages3.Setting().apply {
            detail = Header(this@CouponViewRequest).createHeaderAsync()
            setAmount(couponLimit)
        }
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

    companion object {
        private const val serialVersionUID = 6967241534684671680L

        // This fixed amount goes into every request, so changing it changes what each
        // CouponViewRequest asks for.
        private const val couponLimit = 2
    }
}
