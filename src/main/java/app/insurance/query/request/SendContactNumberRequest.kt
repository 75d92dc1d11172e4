/*
 * Builds a Named message carrying a phone number in name and an app view id in title, sent through
 * NegativeSizeCodec with no response model.
 */
package app.insurance.query.request

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.NegativeSizeCodec
import app.net.message.ProtobufRequest
import app.proto.messages.Messages
import com.google.protobuf.nano.MessageNano

class SendContactNumberRequest(
    val phoneNumber: String,
    val appViewId: String
) :
    ProtobufRequest() {
    override suspend fun communicate(): MessageNano {
        val request = Messages.Named()
        // createHeaderAsync suspends, so communicate must be called from a coroutine.
        request.body = Header(this).createHeaderAsync()
        request.setName(phoneNumber)
        request.setTitle(appViewId)
        return request
    }

    override fun createServerConf(): AbstractServerConf = NegativeSizeCodec()

    override fun getResponseModel(): MessageNano? = null
}
