/*
 * Builds the protobuf request that registers a user with a social media token. The constructor
 * copies the given statement types into an internal list, and the two add methods can extend that
 * list. createSuspendableProtoObject then fills a RequestRecord with the header, the token, the
 * nick, device details and one ListItem per statement type. Statement types added after the proto
 * object is built do not appear in it.
 */
package app.network.login

import app.net.message.ProtobufRequest
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.gps.model.Header
import app.device.AppEnvironment
import android.os.Build
import app.proto.messages2.MessageTypes2
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.bigdata.StatementType

class RegistrationSocialMediaRequestMessage(val socialToken: String, val nick : String, val socialMediaType: Int, statementTypes: List<StatementType>, private val urlReferrer: String?) : ProtobufRequest() {
    private val selectedStatementTypes = arrayListOf<StatementType>()

    /**
     * Copies the caller's list, so later calls to addStatementType and addStatementTypes grow this
     * copy rather than the list that was passed in.
     */
    init {
        selectedStatementTypes.clear()
        selectedStatementTypes.addAll(statementTypes)
    }

    override suspend fun createSuspendableProtoObject(): MessageNano {
        val registerMessage = MessageTypes2.RequestRecord()

        val header = Header(this)
        registerMessage.header = header.createHeaderAsync()

        registerMessage.setStatus(this.socialMediaType)
        registerMessage.name = this.socialToken
        registerMessage.host = UserAgentFactory.buildDeviceInfo(AppEnvironment.context)
        registerMessage.path = Build.MODEL
        registerMessage.agent = this.nick
        // A null referrer is sent as an empty note rather than being left unset.
        registerMessage.setNote(this.urlReferrer?:"")

        // Each statement type's id goes into its own ListItem's timestamp field, in list order; an
        // empty list gives an empty array.
        registerMessage.events = Array(selectedStatementTypes.size) { i -> MessageTypes2.ListItem().apply {
            timestamp = selectedStatementTypes[i].id
        }}

        return registerMessage
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

    /**
     * The token is masked, but the nick and the authentication type are printed.
     */
    override fun toString(): String = "RegistrationSocialMediaRequestMessage{socialToken='***', nick='$nick', authenticationType+$socialMediaType}"

    fun addStatementType(statementType: StatementType) : Boolean {
        return selectedStatementTypes.add(statementType)
    }

    fun addStatementTypes(collection: Collection<StatementType>) : Boolean {
        return selectedStatementTypes.addAll(collection)
    }
}
