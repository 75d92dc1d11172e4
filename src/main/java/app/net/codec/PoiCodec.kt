/*
 * Frames messages as a bare two-byte code, taking address and port from the POI_SERVER_*
 * preferences on each access while SSL is read once at construction. Replies carry no group, so
 * readMessageType pairs the code it reads with the group of the request that was sent. The class
 * is open and KafkaCodec extends it, inheriting the write path and endpoint settings.
 */
package app.net.codec

import app.net.message.MessageType
import app.prefs.AppPreferencesHolder
import app.prefs.ServerEndpoint
import java.io.DataInputStream
import java.io.DataOutputStream

open class PoiCodec : AbstractServerConf() {
    override fun writeMessage(dataOutputStream: DataOutputStream, code: Int, group: Int) {
        // Only the low 16 bits of code are written; group never reaches the stream.
        dataOutputStream.writeShort(code)
    }

    override fun writeMessageType(dataOutputStream: DataOutputStream, messageType: MessageType) {
        writeMessage(dataOutputStream, messageType.getMessageId())
    }

    override val serverAddress: String
        get() {
            val prefType = ServerEndpoint.POI_SERVER_ADDRESS
            val prefs = AppPreferencesHolder.appPreferences
            // The first set flag wins, in the order Bool, Float, Int, Long, String, then Object.
            return when {
                prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as String
                prefType.isFloatUsed -> prefs.getFloatPref(prefType) as String
                prefType.isIntUsed -> prefs.getIntPref(prefType) as String
                prefType.isLongUsed -> prefs.getLongPref(prefType) as String
                prefType.isStringUsed -> prefs.getStringPref(prefType) as String
                else -> {
                    if (!prefType.isObjectUsed) {
                        throw IllegalArgumentException("PrefPrivateType has no Type")
                    }
                    prefs.getObject(prefType, String::class.java)
                }
            }
        }

    override val port: Int
        get() {
            val prefType = ServerEndpoint.POI_SERVER_PORT
            val prefs = AppPreferencesHolder.appPreferences
            return when {
                prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as Int
                prefType.isFloatUsed -> prefs.getFloatPref(prefType) as Int
                // Int storage is the only branch of this getter that needs no cast.
                prefType.isIntUsed -> prefs.getIntPref(prefType)
                prefType.isLongUsed -> prefs.getLongPref(prefType) as Int
                prefType.isStringUsed -> prefs.getStringPref(prefType) as Int
                else -> {
                    if (!prefType.isObjectUsed) {
                        throw IllegalArgumentException("PrefPrivateType has no Type")
                    }
                    prefs.getObject(prefType, Int::class.javaObjectType)
                }
            }
        }

    // read once when the codec is created
    final override val isSsl: Boolean

    /**
     * Runs in the constructor, so an entry with no storage flag makes creating the codec throw
     * rather than a later access. isSsl is final, so subclasses cannot replace this value.
     */
    init {
        val prefType = ServerEndpoint.POI_SERVER_SSL
        val prefs = AppPreferencesHolder.appPreferences
        isSsl = when {
            prefType.isBoolUsed -> prefs.getBooleanPref(prefType)
            prefType.isFloatUsed -> prefs.getFloatPref(prefType) as Boolean
            prefType.isIntUsed -> prefs.getIntPref(prefType) as Boolean
            prefType.isLongUsed -> prefs.getLongPref(prefType) as Boolean
            prefType.isStringUsed -> prefs.getStringPref(prefType) as Boolean
            else -> {
                if (!prefType.isObjectUsed) {
                    throw IllegalArgumentException("PrefPrivateType has no Type")
                }
                prefs.getObject(prefType, Boolean::class.javaObjectType)
            }
        }
    }

    /**
     * Group is -1 because the reply holds only a signed short: bytes 00 0C give code 12, and FF FF
     * give -1.
     */
    public override fun readHeader(dataInputStream: DataInputStream) = Pair(-1, dataInputStream.readShort().toInt())

    public override fun readMessageType(dataInputStream: DataInputStream, requestMessageType: MessageType): MessageType {
        val header: Pair<Int, Int> = readHeader(dataInputStream)
        // Example: a request in group 5 and a reply code of 12 resolve as valueOf(5, 12); the -1
        // placeholder from readHeader is never used.
        return MessageType.valueOf(requestMessageType.messageGroup, header.second)
    }

    public override val headerSize = 4
    /**
     * Equals the two bytes writeShort emits per type.
     */
    public override val messageTypeSize = 2
}
