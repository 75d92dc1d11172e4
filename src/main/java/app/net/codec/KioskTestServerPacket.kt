/*
 * Encodes and decodes frames for the kiosk test server endpoint, where a message type travels as
 * its id alone in a 2-byte short and the group is never sent. Because replies carry no group,
 * readMessageType restores it from the request type, so decoding a reply depends on knowing which
 * request was sent.
 */
package app.net.codec

import app.net.message.MessageType
import app.prefs.AppPreferencesHolder
import app.prefs.ServerEndpoint
import java.io.DataInputStream
import java.io.DataOutputStream

class KioskTestServerPacket : AbstractServerConf() {

	/**
	 * The group argument is ignored, and code 258 is written as the two bytes 01 02.
	 */
	override fun writeMessage(dataOutputStream: DataOutputStream, code: Int, group: Int) =
		dataOutputStream.writeShort(code)

	/**
	 * Only the id is passed, so group takes the default declared in the base class.
	 */
	override fun writeMessageType(dataOutputStream: DataOutputStream, messageType: MessageType) =
		writeMessage(dataOutputStream, messageType.messageId)

	// Read on each access, using the accessor that matches the preference's stored type
	override val serverAddress: String
		get() {
			val prefType = ServerEndpoint.KIOSK_TEST_SERVER_ADDRESS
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
			val prefType = ServerEndpoint.KIOSK_TEST_SERVER_PORT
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

	override val headerSize: Int
		get() = 4

	/**
	 * Two bytes, matching the single short that writeMessage writes and readHeader reads.
	 */
	override val messageTypeSize: Int
		get() = 2

	/**
	 * readShort is signed, so ids from 0x8000 upward come back negative. -1 only fills the absent
	 * group slot.
	 */
	override fun readHeader(dataInputStream: DataInputStream): Pair<Int, Int> {
		val noMessageGroup: Int = -1
		val messageId: Int = dataInputStream.readShort().toInt()
		return Pair(noMessageGroup, messageId)
	}

	/**
	 * For a request in group 4 and a reply id of 2, the lookup is MessageType.valueOf(4, 2).
	 */
	override fun readMessageType(dataInputStream: DataInputStream, requestMessageType: MessageType): MessageType {
		val (_: Int, messageId: Int) = readHeader(dataInputStream)
		val requestMessageGroup: Int = requestMessageType.messageGroup
		return MessageType.valueOf(requestMessageGroup, messageId)
	}
}
