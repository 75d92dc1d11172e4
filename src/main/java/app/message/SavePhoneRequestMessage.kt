/*
 * Sends the phone number as the label of a MessageTypes2.ItemWithChild, with the header as its
 * child, through MainServerPacket.
 */
package app.message

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.proto.messages2.MessageTypes2
import com.google.protobuf.nano.MessageNano

class SavePhoneRequestMessage : ProtobufRequest() {
    var phone: String? = null

    override suspend fun createSuspendableProtoObject(): MessageNano? {
        return MessageTypes2.ItemWithChild().apply {
            // The qualified this is needed because inside apply a bare this is the ItemWithChild,
            // while Header must receive the request itself.
            child = Header(this@SavePhoneRequestMessage).createHeaderAsync()
            // A null phone is passed through to the label unchanged.
            label = phone
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    override fun toString(): String {
        return "SavePhoneRequestMessage [phone=$phone]"
    }

    companion object {
        private const val serialVersionUID = -8071871370915482150L
    }
}
