/*
 * Configures the connection to the insurance server and frames its messages with a bare 16-bit id
 * and no group. Address, port and SSL flag are all read from preferences on each access. Its size
 * rules differ from the base: both the total size and the body size are the payload size as given,
 * and a size below one counts as too short. Replies are resolved against the group of the request
 * that was sent.
 */
package app.net.codec

import app.net.message.MessageType
import app.prefs.AppPreferencesHolder
import app.prefs.ServerEndpoint
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

/**
 * The class is left open so NegativeSizeCodec can relax isTooShort while keeping the same framing.
 */
internal open class InsuranceServerCodec : AbstractServerConf() {

    override val serverAddress: String
        get() {
            val prefType = ServerEndpoint.INSURANCE_SERVER_ADDRESS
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
            val prefType = ServerEndpoint.INSURANCE_SERVER_PORT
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
        get() {
            val prefType = ServerEndpoint.INSURANCE_SERVER_SSL
            val prefs = AppPreferencesHolder.appPreferences
            return when {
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
     * Zero is rejected here, so an empty body counts as too short; NegativeSizeCodec lets zero
     * through.
     */
    override fun isTooShort(size: Int): Boolean = size < 1

    /**
     * headerSize is ignored, so the total is just the payload: 10 bytes of data give 10, not 10
     * plus the 4 of headerSize.
     */
    public override fun buildTotalSize(headerSize: Int, dataToSendSize: Int): Int = dataToSendSize

    /**
     * Returns size untouched, without subtracting messageTypeSize or messageSizeSize, so a size of
     * 12 yields a body of 12.
     */
    public override fun getBodySize(size: Int, messageTypeSize: Int, messageSizeSize: Int): Int = size

    @Throws(IOException::class)
    override fun writeMessage(dataOutputStream: DataOutputStream, code: Int, group: Int) {
        dataOutputStream.writeShort(code)
    }

    @Throws(IOException::class)
    override fun writeMessageType(dataOutputStream: DataOutputStream, messageType: MessageType) {
        // -1 is passed as the group, and writeMessage drops it, so only the id reaches the stream.
        writeMessage(dataOutputStream, messageType.messageId, -1)
    }

    /**
     * The two bytes are sign-extended, so FF FE reads as -2; the -1 in the first slot stands for
     * the absent group.
     */
    @Throws(IOException::class)
    override fun readHeader(dataInputStream: DataInputStream): Pair<Int, Int> = Pair(-1, dataInputStream.readShort().toInt())

    /**
     * A reply id is only understood if MessageType.valueOf finds it within the request's group.
     */
    @Throws(IOException::class)
    override fun readMessageType(dataInputStream: DataInputStream, requestMessageType: MessageType): MessageType {
        val header = this.readHeader(dataInputStream)
        return MessageType.valueOf(requestMessageType.messageGroup, header.second)
    }

    override val headerSize: Int
        get() = 4

    override val messageTypeSize: Int
        get() = 2
}
