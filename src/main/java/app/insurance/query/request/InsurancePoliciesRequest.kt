/*
 * Asks the insurance server for policies by sending a Messages.Wrapper whose only field set here
 * is body, which holds the header built for this request.
 */
package app.insurance.query.request

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.InsuranceServerCodec
import app.net.message.ProtobufRequest
import app.proto.messages.Messages
import com.google.protobuf.nano.MessageNano

class InsurancePoliciesRequest : ProtobufRequest() {

    override fun getResponseModel(): MessageNano? = null

    override suspend fun communicate(): MessageNano? = Messages.Wrapper().apply {
        body = Header(this@InsurancePoliciesRequest).createHeaderAsync()
    }

    override fun createServerConf(): AbstractServerConf = InsuranceServerCodec()
}
