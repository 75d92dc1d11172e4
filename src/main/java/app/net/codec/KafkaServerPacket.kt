/*
 * Encodes and decodes the frames exchanged with the Kafka server endpoint by filling in the hooks
 * of AbstractServerConf. An outgoing message type is written as a 0xFF marker byte followed by its
 * group and its id as big-endian shorts. A reply is read as a single byte and reduced to KAFKA_OK
 * or KAFKA_ERROR. Address and port come from AppPreferencesHolder on each access, but the SSL flag
 * is fixed when the instance is built, so a later change to that preference needs a new instance.
 */
package app.net.codec

import app.crashlog.crypto.LogFileManager
import app.net.message.MessageType
import app.prefs.AppPreferencesHolder
import app.prefs.ServerEndpoint
import java.io.DataInputStream
import java.io.DataOutputStream

/**
 * Kodowanie pakietów do wysłania do serwera Kafka
 *
 */
class KafkaServerPacket : AbstractServerConf() {

	// Read once at construction, using the accessor that matches the preference's stored type
	private val sslEnabled: Boolean = run {
		val prefType = ServerEndpoint.KAFKA_SERVER_SSL
		val prefs = AppPreferencesHolder.appPreferences
		when {
			prefType.isBoolUsed -> prefs.getBooleanPref(prefType)
			prefType.isFloatUsed -> prefs.getFloatPref(prefType) as Boolean
			prefType.isIntUsed -> prefs.getIntPref(prefType) as Boolean
			prefType.isLongUsed -> prefs.getLongPref(prefType) as Boolean
			prefType.isStringUsed -> prefs.getStringPref(prefType) as Boolean
			// javaObjectType yields the boxed java.lang.Boolean class, which this branch passes to
			// getObject instead of the primitive boolean class.
			prefType.isObjectUsed -> prefs.getObject(prefType, Boolean::class.javaObjectType)
			else -> throw IllegalArgumentException("PrefPrivateType has no Type")
		}
	}

	/**
	 * Five bytes in total: for group 3 and code 7 the stream receives FF 00 03 00 07, since
	 * writeByte keeps only the low 8 bits of 255.
	 */
	override fun writeMessage(dataOutputStream: DataOutputStream, code: Int, group: Int) {
		dataOutputStream.writeByte(255)
		dataOutputStream.writeShort(group)
		dataOutputStream.writeShort(code)
	}

	override fun writeMessageType(dataOutputStream: DataOutputStream, messageType: MessageType) = writeMessage(
		dataOutputStream,
		messageType.messageId,
		messageType.messageGroup
	)

	/**
	 * Unlike sslEnabled, address and port are looked up again on every access.
	 */
	override val serverAddress: String
		get() {
			val prefType = ServerEndpoint.KAFKA_SERVER_ADDRESS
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
			val prefType = ServerEndpoint.KAFKA_SERVER_PORT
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

	/**
	 * Each total computed by the base class is handed to checkMessageSize before it is returned to
	 * the caller.
	 */
	override fun buildTotalSize(headerSize: Int, dataToSendSize: Int): Int {
		val totalSize: Int = super.buildTotalSize(headerSize, dataToSendSize)
		checkMessageSize(totalSize)
		return totalSize
	}

	override val headerSize: Int
		get() = 4

	override val messageTypeSize: Int
		get() = 1

	override val extraHeaderSize: Int
		get() = 4

	/**
	 * The reply carries no group, so -1 fills that slot. readByte is signed, so a reply byte from
	 * 0x80 to 0xFF arrives as -128 to -1.
	 */
	override fun readHeader(dataInputStream: DataInputStream): Pair<Int, Int> {
		val noMessageGroup: Int = -1
		val payloadSize: Int = dataInputStream.readByte().toInt()
		return Pair(noMessageGroup, payloadSize)
	}

	/**
	 * The request type is not consulted. Only a status of 0 gives KAFKA_OK, so a reply byte of
	 * 0x05 or 0xFF gives KAFKA_ERROR. The pair is logged first, for example as (-1, 0).
	 */
	override fun readMessageType(dataInputStream: DataInputStream, requestMessageType: MessageType): MessageType {
		val response: Pair<Int, Int> = readHeader(dataInputStream)
		LogFileManager.writeToFiles("Kafka response: " + response, "app-log.txt")
		return if (response.second == 0x00) MessageType.KAFKA_OK else MessageType.KAFKA_ERROR
	}
}
