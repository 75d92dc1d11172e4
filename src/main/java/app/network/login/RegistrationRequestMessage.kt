/*
 * Builds an Article protobuf for an email-and-password registration on the main server. After
 * construction, callers can add statement types, which are kept in insertion order. When the
 * message is built, each statement type becomes one list item, alongside the credentials, device
 * details and an optional referrer.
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
import pl.lorletix.libraries.network.model.bigdata.StatementType

/**
 * Registration request message.
 */
class RegistrationRequestMessage : ProtobufRequest {

    /**
     * The list is filled only through the two add methods and read once per build. Duplicates are
     * kept.
     */
    private val statementTypes: ArrayList<StatementType>
    var email: String
        private set
    var password: String
        private set
    var nick: String
        private set
    var receiveCommercials: Boolean = false
        private set
    var newsletter: Boolean = false
        private set
    /**
     * Null when not given. It is sent as an empty string.
     */
    private val urlReferrer: String?

    constructor(
        email: String,
        password: String,
        nick: String,
        urlReferrer: String? = null
    ) {
        statementTypes = ArrayList()
        this.email = email
        this.password = password
        this.nick = nick
        this.urlReferrer = urlReferrer
    }

    /**
     * Returns the ArrayList add result, which is true for every call.
     */
    fun addStatementType(statementType: StatementType): Boolean {
        return statementTypes.add(statementType)
    }

    fun addStatementTypes(collection: Collection<StatementType>): Boolean {
        return statementTypes.addAll(collection)
    }

    /**
     * Mapping: name holds the nick, type the email, description the password, region the device
     * info and locale the manufacturer.
     */
    override suspend fun createSuspendableProtoObject(): MessageNano? {
        return MessageTypes2.Article().apply {
            this.header = Header(this@RegistrationRequestMessage).createHeaderAsync()
            this.name = nick
            this.type = email
            this.description = password
            this.flagged = receiveCommercials
            this.hidden = newsletter
            this.region = UserAgentFactory.buildDeviceInfo(AppEnvironment.context)
            this.locale = DeviceInfoUtils.getManufacturer()
            this.note = urlReferrer ?: ""
            // Builds one ListItem per statement type, in list order, each holding that type's id
            // in timestamp. For example, two added types give items[0] and items[1].
            this.items = Array(statementTypes.size) {i ->
                MessageTypes2.ListItem().apply {
                    this.timestamp = statementTypes[i].id
                }
            }
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    companion object {
        private const val serialVersionUID: Long = -3942196728342892889L
    }
}
