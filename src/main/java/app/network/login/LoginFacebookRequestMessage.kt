/*
 * Builds a Facebook login request: communicate fills an Endpoint with the header, the Facebook id,
 * a device description, the manufacturer, the email and the first-login flag, and createServerConf
 * sends it through MainServerPacket.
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

class LoginFacebookRequestMessage(val facebookId: String, val email: String, val isFirstlogin : Boolean) : ProtobufRequest() {

    override suspend fun communicate(): MessageNano {
        // The Endpoint fields take other roles here: scheme holds the Facebook id, host the device
        // string, path the manufacturer, query the email, and isEnabled the first-login flag.
        val endpoint = MessageTypes2.Endpoint()
        endpoint.location = Header(this).createHeaderAsync()
        endpoint.scheme = facebookId
        endpoint.host = UserAgentFactory.buildDeviceInfo(AppEnvironment.context)
        endpoint.path = DeviceInfoUtils.getManufacturer()
        endpoint.query = email
        endpoint.isEnabled = isFirstlogin
        return endpoint
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    override fun toString(): String {
        return ("LoginFacebookRequestMessage{" +
                "facebookId='" + facebookId + '\''
                + ", email='" + email + '\''
                + ", firstlogin=" + isFirstlogin.toString()
                + '}'.toString())
    }

    companion object {
        private const val serialVersionUID = -3723095658109496119L
    }
}
