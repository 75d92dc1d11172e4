/*
 * Frames messages as a single code byte with no group, using the OLD_MAIN_SERVER_* preferences for
 * address, port and SSL. Writing sends only the message id, and reading takes one byte as the code
 * and resolves the type from it alone, so group information never travels in either direction. The
 * endpoint getters re-read preferences on every access, choosing the first storage flag set on the
 * entry in the order Bool, Float, Int, Long, String, then Object.
 */
package app.net.codec

import app.net.message.MessageType
import app.prefs.AppPreferencesHolder
import app.prefs.ServerEndpoint
import java.io.DataInputStream
import java.io.DataOutputStream

class OneByteCodec : AbstractServerConf() {
    override fun writeMessage(dataOutputStream: DataOutputStream, code: Int, group: Int) {
        // writeByte keeps only the low 8 bits, so a code of 300 is sent as 44; the group argument
        // is ignored.
        dataOutputStream.writeByte(code)
    }

    override fun writeMessageType(dataOutputStream: DataOutputStream, messageType: MessageType) {
        // The group is not passed here, so it plays no part in the bytes written.
        writeMessage(dataOutputStream, messageType.getMessageId())
    }

    override val serverAddress: String
        get() {
            val prefType = ServerEndpoint.OLD_MAIN_SERVER_ADDRESS
            val prefs = AppPreferencesHolder.appPreferences
            return when {
                prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as String
                prefType.isFloatUsed -> prefs.getFloatPref(prefType) as String
                prefType.isIntUsed -> prefs.getIntPref(prefType) as String
                prefType.isLongUsed -> prefs.getLongPref(prefType) as String
                prefType.isStringUsed -> prefs.getStringPref(prefType) as String
                else -> {
                    // With no primitive or object flag on the entry, reading the address throws
                    // IllegalArgumentException.
                    if (!prefType.isObjectUsed) {
                        throw IllegalArgumentException("PrefPrivateType has no Type")
                    }
                    prefs.getObject(prefType, String::class.java)
                }
            }
        }

    override val port: Int
        get() {
            val prefType = ServerEndpoint.OLD_MAIN_SERVER_PORT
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

    override val isSsl: Boolean
        get() {
            val prefType = ServerEndpoint.OLD_MAIN_SERVER_SSL
            val prefs = AppPreferencesHolder.appPreferences
            return when {
                // Boolean storage is the only branch here that needs no cast.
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
     * Group is fixed at -1 since nothing on the wire carries it; readByte is signed, so a byte
     * 0xC8 yields code -56.
     */
    public override fun readHeader(dataInputStream: DataInputStream) = Pair(-1, dataInputStream.readByte().toInt())

    /**
     * Uses the single-argument valueOf, so the request type is ignored.
     */
    public override fun readMessageType(dataInputStream: DataInputStream, requestMessageType: MessageType): MessageType =
        MessageType.valueOf(readHeader(dataInputStream).second)

    public override val headerSize = 4
    /**
     * Matches the single byte writeMessage emits per type.
     */
    public override val messageTypeSize = 1
}
