/*
 * Frames map-server messages with a five-byte header: a 255 marker, a group short and a code
 * short. writeMessageType passes the type's id and group to writeMessage. readMessageType reads
 * the same layout back and resolves it through MessageType.valueOf(group, code). The address, port
 * and SSL flag come from preferences, and they switch to the BETA_MAP keys while
 * AppEnvironment.isBeta is set.
 */
package app.net.codec

import app.device.AppEnvironment
import app.net.message.MessageType
import app.prefs.AppPreferencesHolder
import app.prefs.ServerEndpoint
import java.io.DataInputStream
import java.io.DataOutputStream

// Reads a preference value according to the type the setting is stored as
private inline fun <reified T> getPref(prefType: ServerEndpoint): T {
    val prefs = AppPreferencesHolder.appPreferences
    // The first true flag picks the getter. A key with no type flag set throws
    // IllegalArgumentException.
    return when {
        prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as T
        prefType.isFloatUsed -> prefs.getFloatPref(prefType) as T
        prefType.isIntUsed -> prefs.getIntPref(prefType) as T
        prefType.isLongUsed -> prefs.getLongPref(prefType) as T
        prefType.isStringUsed -> prefs.getStringPref(prefType) as T
        prefType.isObjectUsed -> prefs.getObject(prefType, T::class.java)
        else -> throw IllegalArgumentException("PrefPrivateType has no Type")
    }
}

class MapHeaderCodec : AbstractServerConf() {

    override fun writeMessage(dataOutputStream: DataOutputStream, code: Int, group: Int) {
        // writeByte keeps the low eight bits, so 255 is written as the byte 0xFF.
        dataOutputStream.writeByte(255) // marker byte
        // writeShort is big-endian, so group 2 becomes the bytes 00 02.
        dataOutputStream.writeShort(group)

        dataOutputStream.writeShort(code)
    }

    override fun writeMessageType(dataOutputStream: DataOutputStream, messageType: MessageType) {
        writeMessage(dataOutputStream, messageType.messageId, messageType.messageGroup)

    }

    override fun readMessageType(dataInputStream: DataInputStream, requestMessageType: MessageType): MessageType {
        val rawHeader = this.readHeader(dataInputStream)

        return MessageType.valueOf(rawHeader.first, rawHeader.second)
    }

    override val headerSize: Int get() {
        return 1 + 2 + 1
    }

    override val messageTypeSize: Int get() {
        // Matches what writeMessage emits: 1 + 2 + 2 = 5 bytes.
        return 1 + 2 + 2 // byte marker + short group + short code
    }

    override val serverAddress: String get() {
        // isBeta is checked on every access, so all three getters follow the current environment
        // flag.
        return getPref<String>(if (AppEnvironment.isBeta) ServerEndpoint.BETA_MAP_SERVER_ADDRESS else ServerEndpoint.MAP_SERVER_ADDRESS)
    }

    override val port: Int get() {
            return getPref<Int>(if (AppEnvironment.isBeta) ServerEndpoint.BETA_MAP_SERVER_PORT else ServerEndpoint.MAP_SERVER_PORT)
    }

    override val isSsl: Boolean get() {
        return getPref<Boolean>(if (AppEnvironment.isBeta) ServerEndpoint.BETA_MAP_SERVER_SSL else ServerEndpoint.MAP_SERVER_SSL)
    }

    override fun readHeader(dataInputStream: DataInputStream): Pair<Int, Int> {
        // The marker is read and discarded without being compared with 255.
        dataInputStream.readByte() // marker byte
        val group = dataInputStream.readShort()
        val code = dataInputStream.readShort()

        // readShort is signed, so 0x8000 arrives as -32768 before it is widened to Int.
        return Pair(group.toInt(), code.toInt())
    }
}
