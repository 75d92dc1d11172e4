/*
 * Configures the connection to the insurance Kafka server and frames messages for it. Address and
 * port are read from preferences on each access, while the SSL flag is read once in init and kept
 * for the object's lifetime. Each outgoing message starts with a five-byte header: a 0xff marker,
 * then the group, then the code. Each reply is judged only by a single status byte, which maps to
 * KAFKA_OK or KAFKA_ERROR regardless of the request.
 */
package app.net.codec

import app.net.message.MessageType
import app.prefs.AppPreferencesHolder
import app.prefs.ServerEndpoint
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

class InsuranceKafkaCodec : AbstractServerConf() {
    /**
     * This is assigned in init rather than at its declaration, so a later change to
     * INSURANCE_KAFKA_SERVER_SSL is not seen by an instance that already exists.
     */
    private val sslEnabled: Boolean

    override val serverAddress: String
        get() {
            val prefType = ServerEndpoint.INSURANCE_KAFKA_SERVER_ADDRESS
            val prefs = AppPreferencesHolder.appPreferences
            // The value is read with the accessor matching the type the preference is stored as
            return when {
                prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as String
                prefType.isFloatUsed -> prefs.getFloatPref(prefType) as String
                prefType.isIntUsed -> prefs.getIntPref(prefType) as String
                prefType.isLongUsed -> prefs.getLongPref(prefType) as String
                prefType.isStringUsed -> prefs.getStringPref(prefType) as String
                prefType.isObjectUsed -> prefs.getObject(prefType, String::class.java)
                else -> throw IllegalArgumentException("PrefPrivateType has no Type")
            }
        }

    override val port: Int
        get() {
            val prefType = ServerEndpoint.INSURANCE_KAFKA_SERVER_PORT
            val prefs = AppPreferencesHolder.appPreferences
            return when {
                prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as Int
                prefType.isFloatUsed -> prefs.getFloatPref(prefType) as Int
                prefType.isIntUsed -> prefs.getIntPref(prefType)
                prefType.isLongUsed -> prefs.getLongPref(prefType) as Int
                prefType.isStringUsed -> prefs.getStringPref(prefType) as Int
                prefType.isObjectUsed -> prefs.getObject(prefType, Int::class.javaObjectType)
                else -> throw IllegalArgumentException("PrefPrivateType has no Type")
            }
        }

    override val isSsl: Boolean
        get() = sslEnabled

    init {
        // Only readTimeout is changed here, so connectTimeout keeps the value from
        // AbstractServerConf.
        this.readTimeout = 60000
        val prefType = ServerEndpoint.INSURANCE_KAFKA_SERVER_SSL
        val prefs = AppPreferencesHolder.appPreferences
        sslEnabled = when {
            prefType.isBoolUsed -> prefs.getBooleanPref(prefType)
            prefType.isFloatUsed -> prefs.getFloatPref(prefType) as Boolean
            prefType.isIntUsed -> prefs.getIntPref(prefType) as Boolean
            prefType.isLongUsed -> prefs.getLongPref(prefType) as Boolean
            prefType.isStringUsed -> prefs.getStringPref(prefType) as Boolean
            prefType.isObjectUsed -> prefs.getObject(prefType, Boolean::class.javaObjectType)
            else -> throw IllegalArgumentException("PrefPrivateType has no Type")
        }
    }

    /**
     * The base total is returned unchanged. checkMessageSize only gets to inspect it before it is
     * handed back, and anything it throws propagates to the caller.
     */
    public override fun buildTotalSize(headerSize: Int, dataToSendSize: Int): Int {
        return super.buildTotalSize(headerSize, dataToSendSize)
                .also { checkMessageSize(it) }
    }

    @Throws(IOException::class)
    override fun writeMessage(dataOutputStream: DataOutputStream, code: Int, group: Int) {
        // The group is sent offset by 1000, so group 3 with code 7 gives bytes FF 03 EB 00 07
        // (1003 is 0x03EB).
        dataOutputStream.writeByte(0xff)
        dataOutputStream.writeShort(1000 + group)
        dataOutputStream.writeShort(code)
    }

    @Throws(IOException::class)
    override fun writeMessageType(dataOutputStream: DataOutputStream, messageType: MessageType) {
        writeMessage(dataOutputStream, messageType.messageId, messageType.messageGroup)
    }

    /**
     * Reads a single signed byte, matching a messageTypeSize of 1; a byte FF becomes -1.
     */
    @Throws(IOException::class)
    override fun readHeader(dataInputStream: DataInputStream): Pair<Int, Int> = Pair(-1, dataInputStream.readByte().toInt())

    override val headerSize: Int
        get() = 4

    override val extraHeaderSize: Int
        get() = 4

    override val messageTypeSize: Int
        get() = 1

    /**
     * The request type is ignored here. Status 0 maps to KAFKA_OK, and every other value maps to
     * KAFKA_ERROR, including negatives produced by a sign-extended byte.
     */
    @Throws(IOException::class)
    override fun readMessageType(dataInputStream: DataInputStream, requestMessageType: MessageType): MessageType {
        val header = this.readHeader(dataInputStream)
        return if (header.second == 0) {
            MessageType.KAFKA_OK
        } else {
            MessageType.KAFKA_ERROR
        }
    }
}
