/*
 * Asks the insurance server for offers by sending a Messages.Counter whose target holds this
 * request's header, optionally narrowed to one vehicle.
 */
package app.insurance.query.request

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.InsuranceServerCodec
import app.net.message.ProtobufRequest
import app.proto.messages.Messages
import com.google.protobuf.nano.MessageNano

/**
 * vehicleId defaults to null; for example null, 0 or -5 leave count unset, while 42 sets count to
 * 42.
 */
class InsuranceOffersRequest(val vehicleId: Long? = null) : ProtobufRequest() {

    override fun getResponseModel(): MessageNano? = null

    override suspend fun communicate(): MessageNano? {
        return Messages.Counter().apply {
            target = Header(this@InsuranceOffersRequest).createHeaderAsync()
            // The vehicle id is only sent when it is a valid, positive id
            if (vehicleId != null && vehicleId > 0L) setCount(vehicleId)
        }
    }

    override fun createServerConf(): AbstractServerConf = InsuranceServerCodec()
}
