/*
 * Encodes and decodes frames for the main server endpoint, reading address, port and SSL flag from
 * AppPreferencesHolder on each access so that preference changes apply to the next use. A message
 * type is written as a 0xFF byte followed by group and id as big-endian shorts. Replies are read
 * back in the same five-byte layout, with both group and id taken from the reply rather than from
 * the request.
 */
package app.net.codec

import app.net.message.MessageType
import app.prefs.AppPreferencesHolder
import app.prefs.ServerEndpoint
import java.io.DataInputStream
import java.io.DataOutputStream

/**
 * Kodowanie pakietów do wysłania do serwera główego
 *
 */
class MainServerPacket : AbstractServerConf() {

	/**
	 * For group 3 and code 7 the stream receives FF 00 03 00 07.
	 */
	override fun writeMessage(dataOutputStream: DataOutputStream, code: Int, group: Int) {
		dataOutputStream.writeByte(255)
		dataOutputStream.writeShort(group)
		dataOutputStream.writeShort(code)
	}

	override fun writeMessageType(dataOutputStream: DataOutputStream, messageType: MessageType) =
		writeMessage(dataOutputStream, messageType.messageId, messageType.messageGroup)

	// Read on each access, using the accessor that matches the preference's stored type
	override val serverAddress: String
		get() {
			val prefType = ServerEndpoint.MAIN_SERVER_ADDRESS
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
			val prefType = ServerEndpoint.MAIN_SERVER_PORT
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

	/**
	 * Unlike the Kafka endpoint, which caches its SSL flag, this value is read again on each
	 * access.
	 */
	override val isSsl: Boolean
		get() {
			val prefType = ServerEndpoint.MAIN_SERVER_SSL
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

	override val headerSize: Int
		get() = 4

	/**
	 * Five bytes: one leading byte plus two 2-byte shorts, matching what writeMessage writes and
	 * readHeader reads.
	 */
	override val messageTypeSize: Int
		get() = 5

	override fun readHeader(dataInputStream: DataInputStream): Pair<Int, Int> {
		// Consuming the leading byte first positions the stream at the group short.
		val dataType: Int = dataInputStream.readByte().toInt()
		// Both shorts are read signed, so values from 0x8000 upward come back negative.
		val messageGroup: Int = dataInputStream.readShort().toInt()
		val messageId: Int = dataInputStream.readShort().toInt()
		return Pair(messageGroup, messageId)
	}

	override fun readMessageType(dataInputStream: DataInputStream, requestMessageType: MessageType): MessageType {
		// The request type is not consulted, so a reply of FF 00 04 00 02 decodes as
		// MessageType.valueOf(4, 2).
		val (messageGroup: Int, messageId: Int) = readHeader(dataInputStream)
		return MessageType.valueOf(messageGroup, messageId)
	}
}
