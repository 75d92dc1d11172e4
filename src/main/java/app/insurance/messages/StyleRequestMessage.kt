/*
 * Builds the body of a style request: an empty item holder that carries only a client header, sent
 * through the YuServerHeader configuration.
 */
package app.insurance.messages

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.YuServerHeader
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages13
import com.google.protobuf.nano.MessageNano

class StyleRequestMessage : ProtobufRequest() {

    override fun getResponseModel(): MessageNano {
        val responseModel = Messages13.ItemHolder()
        // The cast throws at runtime if createHeader returns anything other than a ClientInfo.
        responseModel.header = Header(this).createHeader() as Messages13.ClientInfo

        return responseModel
    }

    override fun createServerConf(): AbstractServerConf = YuServerHeader()
}
