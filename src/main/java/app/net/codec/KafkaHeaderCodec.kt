/*
 * Encodes and decodes a one-byte message header for the endpoint set under the OLD_KAFKA
 * preference keys. It also reads that endpoint's address, port and SSL flag from app preferences
 * through getPref. Outgoing headers carry only the message id, as a single byte. The one byte read
 * back is treated as a status: zero maps to KAFKA_OK and anything else to KAFKA_ERROR. The total
 * message size is passed through checkMessageSize when it is built.
 */
package app.net.codec

import app.net.message.MessageType
import app.prefs.AppPreferencesHolder
import app.prefs.ServerEndpoint
import java.io.DataInputStream
import java.io.DataOutputStream

// Reads a preference value according to the type the setting is stored as
private inline fun <reified T> getPref(prefType: ServerEndpoint): T {
    val prefs = AppPreferencesHolder.appPreferences
    // The flags are tested in this order, and the first true one picks the getter. Because T is
    // reified, the cast is checked, so a key stored as another type fails with ClassCastException.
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

class KafkaHeaderCodec : AbstractServerConf() {

    override fun writeMessage(dataOutputStream: DataOutputStream, code: Int, group: Int) {
        // Only the low eight bits of code are written and group is ignored, so message id 300 goes
        // out as 44.
        dataOutputStream.writeByte(code)
    }

    override fun writeMessageType(dataOutputStream: DataOutputStream, messageType: MessageType) {
        writeMessage(dataOutputStream, messageType.messageId)

    }

    override fun readMessageType(dataInputStream: DataInputStream, requestMessageType: MessageType): MessageType {
        val rawHeader = this.readHeader(dataInputStream)

        // readByte is signed, so a status byte of 0xFF arrives as -1 and, like any nonzero value,
        // gives KAFKA_ERROR. The request type is not consulted.
        return if (rawHeader.second == 0) MessageType.KAFKA_OK else MessageType.KAFKA_ERROR
    }

    override val headerSize: Int get() {
        return 1 + 2 + 1
    }

    override val messageTypeSize: Int get() {
        return 1 // 1 bytes byte type
    }

    override val serverAddress: String get() {
        return getPref<String>(ServerEndpoint.OLD_KAFKA_SERVER_ADDRESS)
    }

    override val port: Int get() {
        return getPref<Int>(ServerEndpoint.OLD_KAFKA_SERVER_PORT)
    }

    override val isSsl: Boolean get() {
        return getPref<Boolean>(ServerEndpoint.OLD_KAFKA_SERVER_SSL)
    }

    /**
     * The first element is always -1 because this header has no group.
     */
    override fun readHeader(dataInputStream: DataInputStream): Pair<Int, Int> {
        // return only message
        return Pair(-1, dataInputStream.readByte().toInt())
    }

    override fun buildTotalSize(headerSize: Int, dataToSendSize: Int): Int {
        val totalSize = super.buildTotalSize(headerSize, dataToSendSize)
        // The total computed by the base class goes to checkMessageSize before it is returned.
        checkMessageSize(totalSize)

        return totalSize
    }
}
