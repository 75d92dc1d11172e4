/*
 * Builds the protobuf request that verifies an appointment for a point of interest using an SMS
 * code and a phone number. It packs them into a Messages6.Attachment with a request header and
 * sends it through PoiCodec.
 */
package app.network.messages.poi

import app.net.message.ProtobufRequest
import app.net.codec.AbstractServerConf
import app.net.codec.PoiCodec
import app.gps.model.Header
import app.proto.messages2.Messages6
import com.google.protobuf.nano.MessageNano

class VerifyAppointmentRequestMessage(
    val poiId: Long,
    val smsCode: String,
    val phoneNumber: String
) : ProtobufRequest() {
    override suspend fun createSuspendableProtoObject(): MessageNano {
        return Messages6.Attachment().also {
            it.payload = Header(this).createHeaderAsync()
            // poiId goes into timestamp, smsCode into title and phoneNumber into url.
            it.timestamp = poiId
            it.title = smsCode
            it.url = phoneNumber
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return PoiCodec()
    }
}
