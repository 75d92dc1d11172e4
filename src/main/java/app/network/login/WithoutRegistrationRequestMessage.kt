/*
 * Builds a request to use the app without registration: communicate puts the header, the nick, a
 * platform name and the manufacturer into a Reference2, and createServerConf sends it through
 * MainServerPacket.
 */
package app.network.login

import app.device.AppEnvironment
import app.device.DeviceInfoUtils
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.MessageTypes2
import com.google.protobuf.nano.MessageNano

class WithoutRegistrationRequestMessage(
    val nick: String
) : ProtobufRequest() {

    override suspend fun communicate(): MessageNano {
        val reference = MessageTypes2.Reference2()
        // The Reference2 fields take other roles here: title carries the nick, url the platform
        // name and summary the manufacturer, so the values follow this mapping rather than the
        // field names.
        reference.source = Header(this).createHeaderAsync()
        reference.title = nick
        reference.url = DeviceInfoUtils.getPlatformName(AppEnvironment.context)
        reference.summary = DeviceInfoUtils.getManufacturer()
        return reference
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    override fun toString(): String {
        return "WithoutRegistrationRequestMessage{" +
                "nick='" + nick + '\''.toString() +
                '}'.toString()
    }

    companion object {
        private const val serialVersionUID = -6234541483233358756L
    }
}
