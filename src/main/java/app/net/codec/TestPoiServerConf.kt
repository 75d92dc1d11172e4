/*
 * Configures a test endpoint whose address, port and SSL flag come from app preferences, using a
 * 4-byte size header and a 2-byte message code. Each setting is read through the accessor that
 * matches the storage type its preference entry reports. The SSL flag is read once, at
 * construction, while address and port are read again on every access, so preference changes reach
 * them without a new instance. A reply is resolved by pairing the received code with the group of
 * the type that was sent.
 */
package app.net.codec

import app.net.message.MessageType
import app.prefs.AppPreferencesHolder
import app.prefs.ServerEndpoint as PrefPrivateType
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

open class TestPoiServerConf : AbstractServerConf() {

    /**
     * Shadows the base class's private flag; the isSsl override below returns this one.
     */
    private val ssl: Boolean

    init {
        // The preference is read with the accessor matching the type it is stored as
        val prefType = PrefPrivateType.TEST_POI_SERVER_SSL
        val prefs = AppPreferencesHolder.appPreferences
        // An entry that reports no storage type makes construction fail with
        // IllegalArgumentException.
        ssl = when {
            prefType.isBoolUsed -> prefs.getBooleanPref(prefType)
            prefType.isFloatUsed -> prefs.getFloatPref(prefType) as Boolean
            prefType.isIntUsed -> prefs.getIntPref(prefType) as Boolean
            prefType.isLongUsed -> prefs.getLongPref(prefType) as Boolean
            prefType.isStringUsed -> prefs.getStringPref(prefType) as Boolean
            prefType.isObjectUsed -> prefs.getObject(prefType, Boolean::class.javaObjectType)
            else -> throw IllegalArgumentException("PrefPrivateType has no Type")
        }
    }

    @Throws(IOException::class)
    override fun writeMessage(dataOutputStream: DataOutputStream, code: Int, group: Int) {
        // Only the low 16 bits of code are written and group is ignored, so the type field is
        // exactly messageTypeSize bytes.
        dataOutputStream.writeShort(code)
    }

    @Throws(IOException::class)
    override fun writeMessageType(dataOutputStream: DataOutputStream, messageType: MessageType) {
        // The inherited default group of -1 applies here, and writeMessage discards it anyway.
        writeMessage(dataOutputStream, messageType.messageId)
    }

    override val serverAddress: String
        get() {
            val prefType = PrefPrivateType.TEST_POI_SERVER_ADDRESS
            val prefs = AppPreferencesHolder.appPreferences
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
            val prefType = PrefPrivateType.TEST_POI_SERVER_PORT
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
        get() = ssl

    @Throws(IOException::class)
    override fun readHeader(dataInputStream: DataInputStream): Pair<Int, Int> {
        // No group travels on the wire, so -1 takes its place.
        val group = -1
        // readShort sign-extends, so the code comes back as a value from -32768 to 32767.
        val header = dataInputStream.readShort().toInt()
        return Pair(group, header)
    }

    @Throws(IOException::class)
    override fun readMessageType(dataInputStream: DataInputStream, requestMessageType: MessageType): MessageType {
        val message = readHeader(dataInputStream)
        // The group comes from the type of the sent request, because the reply carries only a
        // code.
        return MessageType.valueOf(requestMessageType.messageGroup, message.second)
    }

    /**
     * Four bytes hold the int size prefix that prepareDataToSend writes.
     */
    override val headerSize: Int
        get() = 4

    override val messageTypeSize: Int
        get() = 2
}
