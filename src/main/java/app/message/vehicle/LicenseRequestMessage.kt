/*
 * Builds a license request whose body holds only a header, made by the suspending
 * createHeaderAsync, so the body can only be built from a coroutine. The request goes to the
 * MainServerPacket configuration.
 */
package app.message.vehicle

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages8
import com.google.protobuf.nano.MessageNano

class LicenseRequestMessage : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano? {
        val responseModel = Messages8.RefOnlyMessage()
        responseModel.reference = Header(this@LicenseRequestMessage).createHeaderAsync()

        return responseModel
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()
}
