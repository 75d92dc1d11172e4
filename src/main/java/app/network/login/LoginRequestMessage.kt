/*
 * Packs a user's login credentials into a Profile protobuf for the main server. One of three
 * constructors sets the credentials, and `required` may still be changed through its public setter
 * before the message is built. When the message is built, an awaited header is combined with the
 * credentials, a device-info string and the manufacturer name.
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
 * Login request message.
 */
class LoginRequestMessage : ProtobufRequest {

    var nickOrEmail: String
        private set

    var password: String
        private set

    /**
     * Its setter is public, so the value can change until the message is built. It is sent as the
     * Profile's enabled flag.
     */
    var required: Boolean = false

    /**
     * Only the four-argument constructor assigns this, so the other constructors leave it false.
     */
    var firstLogin: Boolean = false
        private set

    var businessLogin: Boolean = false


    constructor(nickOrEmail: String, password: String, required: Boolean) {
        this.nickOrEmail = nickOrEmail
        this.password = password
        this.required = required
    }

    /**
     * Leaves `required` false unless it is set afterwards.
     */
    constructor(nickOrEmail: String, password: String) {
        this.nickOrEmail = nickOrEmail
        this.password = password
    }

    // businessLogin is accepted but not stored
    constructor(nickOrEmail: String, password: String, firstlogin: Boolean, businessLogin: Boolean) {
        this.nickOrEmail = nickOrEmail
        this.password = password
        this.firstLogin = firstlogin
    }

    /**
     * Each call awaits a new header for this request. It then reuses Profile fields: url carries
     * the nick or email, title the password, author the device info, summary the manufacturer.
     */
    override suspend fun createSuspendableProtoObject(): MessageNano? {
        return MessageTypes2.Profile().apply {
            this.header = Header(this@LoginRequestMessage).createHeaderAsync()
            this.url = nickOrEmail
            this.title = password
            this.author = UserAgentFactory.buildDeviceInfo(AppEnvironment.context)
            this.summary = DeviceInfoUtils.getManufacturer()
            this.enabled = required
        }
    }

    /**
     * Every instance is addressed through a new MainServerPacket.
     */
    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    companion object {
        private const val serialVersionUID: Long = -9086805326144538236L
    }
}
