/*
 * Builds a DetailedRecordMessage for the main server from a social-media access token, a numeric
 * provider type and a first-login flag. An awaited header and device details are added to these
 * values.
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

@Deprecated("")
class LoginSocialMediaRequestMessage(
        val accessToken: String,
        val isFirstlogin: Boolean,
        val socialMediaType: Int
) : ProtobufRequest() {

    /**
     * Public mutable flag, default false, that the built message does not include.
     */
    var isLoggedIn: Boolean = false

    /**
     * The message reuses record fields: status holds the provider type, title the token, author
     * the device info, summary the manufacturer and published the first-login flag.
     */
    override suspend fun createSuspendableProtoObject(): MessageNano? {
        return MessageTypes2.DetailedRecordMessage().apply {
            this.header = Header(this@LoginSocialMediaRequestMessage).createHeaderAsync()
            this.status = socialMediaType
            this.title = accessToken
            this.author = UserAgentFactory.buildDeviceInfo(AppEnvironment.context)
            this.summary = DeviceInfoUtils.getManufacturer()
            this.published = isFirstlogin
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    /**
     * The token prints as *** so a logged instance does not expose it, while the flag and type
     * print as is.
     */
    override fun toString(): String {
        return "LoginSocialMediaRequestMessage{" +
                "accessToken='***'" +
                ", firstlogin=" + isFirstlogin +
                ", socialMediaType=" + socialMediaType +
                '}'.toString()
    }

    companion object {
        private const val serialVersionUID: Long = -2411872049171404160L
    }
}
