/*
 * Builds the protobuf request that registers with a social token without a prior account. It sends
 * the token, the authentication type and the statement type ids in a StatusItemsMessage. The same
 * three values are also exposed through StatementSet, so callers can read them without building
 * the message.
 */
package app.network.login

import app.net.message.ProtobufRequest
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.network.journey.StatementSet
import app.gps.model.Header
import app.proto.messages2.MessageTypes2
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.bigdata.StatementType

class RegistrationUnregisteredSocialMediaRequestMessage(private val token: String, private val statementList: List<StatementType>, private val authenticationType: Int) : ProtobufRequest(), StatementSet {
    override fun getStatements(): List<StatementType> = statementList
    /**
     * Count here returns the authentication type, not the number of statements.
     */
    override fun getCount(): Int = authenticationType
    override fun getTitle(): String = token

    override suspend fun createSuspendableProtoObject(): MessageNano {
        val registerMessage = MessageTypes2.StatusItemsMessage()

        val header = Header(this)
        registerMessage.header = header.createHeaderAsync()

        registerMessage.label = this.token
        registerMessage.setStatus(authenticationType)

        // Each statement's id becomes the timestamp of one ListItem, in the same order as
        // statementList.
        registerMessage.items = Array(statementList.size) { i -> MessageTypes2.ListItem().apply {
            timestamp = statementList[i].id
        }}

        return registerMessage
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()
}
