/*
 * Frames messages for the traffic info server, whose message type carries both a group and an id.
 * On the wire the type takes 5 bytes: a 0xff byte, a 16-bit group and a 16-bit id. readHeader
 * consumes them in that same order. readMessageType rebuilds the type from the reply alone.
 * Address, port and SSL flag are read from the TRAFFIC_INFO_SERVER preference keys on each access.
 */
package app.net.codec

import app.net.message.MessageType
import app.prefs.AppPreferencesHolder
import app.prefs.ServerEndpoint
import java.io.DataInputStream
import java.io.DataOutputStream

class TrafficServerHeader : AbstractServerConf() {
  override val headerSize: Int get() = 4
  /**
   * 5 = 1 marker byte + 2 group bytes + 2 code bytes, matching what writeMessage writes.
   */
  override val messageTypeSize: Int get() = 5

  override fun writeMessage(dataOutputStream: DataOutputStream, code: Int, group: Int) {
    dataOutputStream.writeByte(0xff) // leading 0xff byte
    // The group goes before the code, and readHeader depends on that order to return the group
    // first.
    dataOutputStream.writeShort(group)
    dataOutputStream.writeShort(code)
  }

  override fun writeMessageType(dataOutputStream: DataOutputStream, messageType: MessageType) {
    // Unlike the other headers, this passes the real messageGroup, so the reply can name its own
    // group.
    writeMessage(dataOutputStream, messageType.messageId, messageType.messageGroup)
  }

  /**
   * The first type flag found true chooses the getter, and a key with no flag set throws
   * IllegalArgumentException.
   */
  override val serverAddress: String get() {
    val prefType = ServerEndpoint.TRAFFIC_INFO_SERVER_ADDRESS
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

  /**
   * The int getter is used directly, while the other branches cast the stored value to Int.
   */
  override val port: Int get() {
    val prefType = ServerEndpoint.TRAFFIC_INFO_SERVER_PORT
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
   * Boolean keys are returned directly, while the other branches cast the stored value.
   */
  override val isSsl: Boolean get() {
    val prefType = ServerEndpoint.TRAFFIC_INFO_SERVER_SSL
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

  override fun readHeader(dataInputStream: DataInputStream): Pair<Int, Int> {
    // The byte's value is not checked, so any leading byte is accepted and dropped.
    dataInputStream.readByte() // skip the leading byte
    // Kotlin evaluates the arguments left to right, so the first short read is the group and the
    // second is the id, as written.
    return Pair(dataInputStream.readShort().toInt(), dataInputStream.readShort().toInt())
  }

  override fun readMessageType(dataInputStream: DataInputStream, requestMessageType: MessageType): MessageType {
    // Both halves come from the reply, so the request type passed in is not consulted.
    val (msgGroup, msgId) = readHeader(dataInputStream)
    return MessageType.valueOf(msgGroup, msgId)
  }
}
