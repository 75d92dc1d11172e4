/*
 * Frames messages for the endpoint stored under the YU_SERVER preference keys, where only a 16-bit
 * message id travels on the wire. writeMessageType sends the id alone. readMessageType reads one
 * short back and takes the group from the request. Address, port and SSL flag come from the shared
 * preferences, read fresh on each access by trying the type flags in a fixed order.
 */
package app.net.codec

import app.net.message.MessageType
import app.prefs.AppPreferencesHolder
import app.prefs.ServerEndpoint
import java.io.DataInputStream
import java.io.DataOutputStream

open class YuServerHeader : AbstractServerConf() {
  override val headerSize: Int get() = 4
  /**
   * 2 bytes, the single short that writeMessage writes.
   */
  override val messageTypeSize: Int get() = 2

  override fun writeMessage(dataOutputStream: DataOutputStream, code: Int, group: Int) {
    // Only the low 16 bits of code are written, and group has no effect.
    dataOutputStream.writeShort(code)
  }

  override fun writeMessageType(dataOutputStream: DataOutputStream, messageType: MessageType) {
    // The group is not passed, because this format never sends one.
    writeMessage(dataOutputStream, messageType.messageId)
  }

  /**
   * The first true flag in the order bool, float, int, long, string, object picks the getter, and
   * none set throws.
   */
  override val serverAddress: String get() {
    val prefType = ServerEndpoint.YU_SERVER_ADDRESS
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
   * Uses the same flag order as serverAddress, returning the int getter's result directly when
   * isIntUsed is set.
   */
  override val port: Int get() {
    val prefType = ServerEndpoint.YU_SERVER_PORT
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
   * Uses the same flag order as serverAddress, with the boolean getter used directly when
   * isBoolUsed is set.
   */
  override val isSsl: Boolean get() {
    val prefType = ServerEndpoint.YU_SERVER_SSL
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
    // -1 fills the group slot, which this format does not send.
    return Pair(-1, dataInputStream.readShort().toInt())
  }

  override fun readMessageType(dataInputStream: DataInputStream, requestMessageType: MessageType): MessageType {
    val header = readHeader(dataInputStream)
    // The group is reused from the request because the reply holds only the id.
    return MessageType.valueOf(requestMessageType.messageGroup, header.second)
  }

}
