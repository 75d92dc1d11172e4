/*
 * Sends an offer id and a vehicle id to the insurance server in a Messages.Timing built by
 * communicate, tagged with a header created for this request.
 */
package app.insurance.query.request

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.InsuranceServerCodec
import app.net.message.ProtobufRequest
import app.proto.messages.Messages
import com.google.protobuf.nano.MessageNano

class CompleteInsuranceOfferRequest(val offerId: Long, val vehicleId: Long) : ProtobufRequest() {

    override fun getResponseModel(): MessageNano? = null

    /**
     * Creating the header suspends, so this message can only be built inside a coroutine; offerId
     * goes into start and vehicleId into end.
     */
    override suspend fun communicate(): MessageNano? = Messages.Timing().apply {
        payload = Header(this@CompleteInsuranceOfferRequest).createHeaderAsync()
        setStart(offerId)
        setEnd(vehicleId)
    }

    override fun createServerConf(): AbstractServerConf = InsuranceServerCodec()
}
