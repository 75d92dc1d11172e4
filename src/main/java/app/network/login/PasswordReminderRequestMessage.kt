/*
 * Wraps a login name or email in a NamedChildItem, with an awaited request header, to ask the main
 * server for a password reminder.
 */
package app.network.login

import app.net.message.ProtobufRequest
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.gps.model.Header
import app.proto.messages2.MessageTypes2
import com.google.protobuf.nano.MessageNano

class PasswordReminderRequestMessage(
    private val loginOrEmail: String
) : ProtobufRequest() {

    /**
     * The header goes into the child slot and the login or email into label.
     */
    override suspend fun createSuspendableProtoObject(): MessageNano? {
        return MessageTypes2.NamedChildItem().apply {
            this.child = Header(this@PasswordReminderRequestMessage).createHeaderAsync()
            this.label = loginOrEmail
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    /**
     * The login or email prints in full, quoted in single quotes.
     */
    override fun toString(): String {
        return "PasswordReminderRequestMessage{" +
                "loginOrEmail='" + loginOrEmail + '\''.toString() +
                '}'.toString()
    }

    companion object {
        private const val serialVersionUID: Long = 2978753315590612363L
    }
}
