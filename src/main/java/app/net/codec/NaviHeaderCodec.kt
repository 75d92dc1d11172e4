/*
 * Frames navigation-server messages with a header that is one big-endian short holding the message
 * id. The group is never sent. On reading, the reply code is paired with the group of the request
 * that was sent, so readMessageType needs that request type to resolve the reply. The class is
 * open and sets both timeouts at construction. It reads the port and SSL flag from preferences,
 * and reads the address from preferences except when neither alpha nor beta is set.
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

open class NaviHeaderCodec : AbstractServerConf() {

    init {
        // 10 * 1000 and 40 * 1000 give 10000 and 40000, assigned to AbstractServerConf fields for
        // each new instance.
        connectTimeout = 10 * 1000
        readTimeout = 40 * 1000
    }

    override fun writeMessage(dataOutputStream: DataOutputStream, code: Int, group: Int) {
        // Only the low 16 bits of code are written, and group is dropped.
        dataOutputStream.writeShort(code)
    }

    override fun writeMessageType(dataOutputStream: DataOutputStream, messageType: MessageType) {
        writeMessage(dataOutputStream, messageType.messageId)

    }

    override fun readMessageType(dataInputStream: DataInputStream, requestMessageType: MessageType): MessageType {
        val rawHeader = this.readHeader(dataInputStream)

        // Example: a request in group 3 answered with code 7 resolves to MessageType.valueOf(3,
        // 7).
        return MessageType.valueOf(requestMessageType.messageGroup, rawHeader.second)
    }

    override val headerSize: Int get() {
        return 2 + 2
    }

    override val messageTypeSize: Int get() {
        return 2// 2 bytes short type
    }

    override val serverAddress: String get() {
        // Alpha and beta both read NAVI_SERVER_ADDRESS. The fixed host name is returned only when
        // neither flag is set.
        val serverAddress = when {
            AppEnvironment.isAlpha -> getPref<String>(ServerEndpoint.NAVI_SERVER_ADDRESS)
            (!AppEnvironment.isBeta && !AppEnvironment.isAlpha) -> "navigation.server.example"
            else -> getPref<String>(ServerEndpoint.NAVI_SERVER_ADDRESS)
        }

        return serverAddress
    }

    override val port: Int get() {
        return getPref<Int>(ServerEndpoint.NAVI_SERVER_PORT)
    }

    override val isSsl: Boolean get() {
        return getPref<Boolean>(ServerEndpoint.NAVI_SERVER_SSL)
    }

    /**
     * The first element is -1 because no group is read. readShort is signed, so 0xFFFF becomes -1.
     */
    override fun readHeader(dataInputStream: DataInputStream): Pair<Int, Int> {
        // return only message
        return Pair(-1, dataInputStream.readShort().toInt())
    }
}
