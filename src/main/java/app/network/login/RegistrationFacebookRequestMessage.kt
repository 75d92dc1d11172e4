/*
 * Sends a Facebook-based sign-up to the main server as a ServiceInfo2 protobuf. The constructor
 * fixes the facebook id, email, nick and two consent flags. They are combined with an awaited
 * header, a device-info string and the manufacturer name when the message is built.
 */
package app.network.login

import app.device.AppEnvironment
import app.device.DeviceInfoUtils
import app.net.message.ProtobufRequest
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.gps.model.Header
import app.proto.messages2.MessageTypes2
import com.google.protobuf.nano.MessageNano

/**
 * User registration with facebookId message.
 */
class RegistrationFacebookRequestMessage
/**
 * Create new [RegistrationFacebookRequestMessage].
 */
constructor(
    val facebookId: String,
    val email: String,
    val nick: String,
    val isNewsletter: Boolean,
    val isReceiveCommercials: Boolean
) : ProtobufRequest() {

    // Field mapping: origin holds the header, name the facebook id, version the device info, host
    // the manufacturer, region the email, zone the nick, secure the newsletter flag and cached the
    // commercials flag.
    override suspend fun createSuspendableProtoObject(): MessageNano? {
        return MessageTypes2.ServiceInfo2().apply {
            this.origin = Header(this@RegistrationFacebookRequestMessage).createHeaderAsync()
            this.name = facebookId
            this.version = UserAgentFactory.buildDeviceInfo(AppEnvironment.context)
            this.host = DeviceInfoUtils.getManufacturer()
            this.region = email
            this.zone = nick
            this.secure = isNewsletter
            this.cached = isReceiveCommercials
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    // Prints every constructor value, including email and nick, with the string values in single
    // quotes.
    override fun toString(): String {
        return "RegistrationFacebookRequestMessage{" +
                "facebookId='" + facebookId + '\''.toString() +
                ", email='" + email + '\''.toString() +
                ", nick='" + nick + '\''.toString() +
                ", newsletter=" + isNewsletter +
                ", receiveCommercials=" + isReceiveCommercials +
                '}'.toString()
    }

    companion object {
        private const val serialVersionUID: Long = -1592404728887403103L
    }
}
