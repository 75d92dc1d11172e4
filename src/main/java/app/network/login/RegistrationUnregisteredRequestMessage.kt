/*
 * Builds the protobuf request that registers an account with an email and a password. It packs the
 * header, the email, the password, the newsletter and commercial-info flags, and one ListItem per
 * statement type into a NamedItemListV2. Only the five-argument constructor supplies statement
 * types; the four-argument one sends an empty items array.
 */
package app.network.login

import app.net.message.ProtobufRequest
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.gps.model.Header
import app.proto.messages2.MessageTypes2
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.bigdata.StatementType

class RegistrationUnregisteredRequestMessage(val email: String, val password: String, val newsletter: Boolean, val receiveCommercialInfo: Boolean) : ProtobufRequest() {
    /**
     * Holds the caller's list itself rather than a copy, so later changes the caller makes to that
     * list show up in the next build.
     */
    private var statementTypes: List<StatementType> = arrayListOf()

    constructor(email: String, password: String, newsletter: Boolean, receiveCommercialInfo: Boolean, statementTypeList: List<StatementType>)
            : this(email, password, newsletter, receiveCommercialInfo) {
        statementTypes = statementTypeList
    }

    override suspend fun createSuspendableProtoObject(): MessageNano {
        val registerMessage = MessageTypes2.NamedItemListV2()

        val header = Header(this)
        registerMessage.child = header.createHeaderAsync()

        registerMessage.name = this.email
        registerMessage.title = this.password
        registerMessage.enabled = this.newsletter
        registerMessage.visible = this.receiveCommercialInfo

        // Maps each statement type's id to a ListItem timestamp, keeping list order.
        registerMessage.items = Array(statementTypes.size) { i -> MessageTypes2.ListItem().apply {
                timestamp = statementTypes[i].id
        }}

        return registerMessage
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

    /**
     * The password is masked, but the email is printed in full.
     */
    override fun toString(): String = "RegistrationUnregisteredRequestMessage{email='$email', password='***', newsletter=$newsletter, receiveCommercialInfo=$receiveCommercialInfo}"

    companion object {
        private const val serialVersionUID : Long = -6214639694281931578
    }
}
