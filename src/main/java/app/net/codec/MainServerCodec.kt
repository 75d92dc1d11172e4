/*
 * Frames messages with a five-byte prefix (marker byte, group short, code short) and resolves
 * address, port and SSL from the MAIN_SERVER_* preferences on every access rather than once. Each
 * getter reads its ServerEndpoint entry with the first storage kind flagged on it, so a preference
 * change applies to the next connection setup without rebuilding the codec. Reading a reply
 * reverses the write: readHeader yields group and code, and readMessageType turns that pair into a
 * MessageType.
 */
package app.net.codec

import app.net.message.MessageType
import app.prefs.AppPreferencesHolder
import app.prefs.ServerEndpoint
import java.io.DataInputStream
import java.io.DataOutputStream

class MainServerCodec : AbstractServerConf() {
    override fun writeMessage(dataOutputStream: DataOutputStream, code: Int, group: Int) {
        // writeShort keeps only the low 16 bits, so a group of 70000 goes out as 4464 and reads
        // back as 4464.
        dataOutputStream.writeByte(255)
        dataOutputStream.writeShort(group)
        dataOutputStream.writeShort(code)
    }

    override fun writeMessageType(dataOutputStream: DataOutputStream, messageType: MessageType) {
        writeMessage(dataOutputStream, messageType.getMessageId(), messageType.messageGroup)
    }

    override val serverAddress: String
        get() {
            val prefType = ServerEndpoint.MAIN_SERVER_ADDRESS
            val prefs = AppPreferencesHolder.appPreferences
            // Flags are tested in a fixed order, Bool, Float, Int, Long, String, then Object, so
            // the first flag that is set decides how the value is read even if several are set.
            return when {
                prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as String
                prefType.isFloatUsed -> prefs.getFloatPref(prefType) as String
                prefType.isIntUsed -> prefs.getIntPref(prefType) as String
                prefType.isLongUsed -> prefs.getLongPref(prefType) as String
                prefType.isStringUsed -> prefs.getStringPref(prefType) as String
                else -> {
                    // Reached only when none of the five primitive flags is set; with no object
                    // flag either, the entry has no storage kind and every access to this property
                    // throws.
                    if (!prefType.isObjectUsed) {
                        throw IllegalArgumentException("PrefPrivateType has no Type")
                    }
                    prefs.getObject(prefType, String::class.java)
                }
            }
        }

    override val port: Int
        get() {
            val prefType = ServerEndpoint.MAIN_SERVER_PORT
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
            val prefType = ServerEndpoint.MAIN_SERVER_SSL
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
                    // The boxed Boolean class is passed because the object lookup takes a Java
                    // class and a primitive class would not match a stored object.
                    prefs.getObject(prefType, Boolean::class.javaObjectType)
                }
            }
        }

    public override fun readHeader(dataInputStream: DataInputStream): Pair<Int, Int> {
        dataInputStream.readByte()// skip the leading marker byte
        // Values are signed: bytes FF 00 03 00 07 give (3, 7), while a short of FF FF reads as -1.
        return Pair(dataInputStream.readShort().toInt(), dataInputStream.readShort().toInt())
    }

    public override fun readMessageType(dataInputStream: DataInputStream, requestMessageType: MessageType): MessageType {
        val header: Pair<Int, Int> = readHeader(dataInputStream)
        // Both halves of the reply header decide the type, so the request type passed in is not
        // consulted.
        return MessageType.valueOf(header.first, header.second)
    }

    public override val headerSize = 4
    /**
     * One marker byte plus the two shorts written by writeMessage.
     */
    public override val messageTypeSize = 5
}
