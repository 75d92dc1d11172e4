/*
 * Frames messages for the endpoint stored under the YU_KILOMETERS preference keys, putting only a
 * 16-bit message id on the wire. Outgoing types are written as that one short with no group.
 * Incoming ones are read as one short and paired with the group of the request that was sent. The
 * size hooks pass sizes through unchanged, so the 4-byte header length is not added to the total.
 * Address, port and SSL flag are looked up in the shared preferences on every access.
 */
package app.net.codec

import app.net.message.MessageType
import app.prefs.AppPreferencesHolder
import app.prefs.ServerEndpoint
import java.io.DataInputStream
import java.io.DataOutputStream

open class KilometersHeader : AbstractServerConf() {

  override val headerSize: Int get() = 4

  override val messageTypeSize: Int get() = 2

  /**
   * The type and size-field lengths are ignored, so a size of 10 gives a body of 10.
   */
  override fun getBodySize(
      size: Int,
      messageTypeSize: Int,
      messageSizeSize: Int
  ): Int {

    return size
  }

  override fun buildTotalSize(
      headerSize: Int,
      dataToSendSize: Int
  ): Int {
    // The header length is not added, so a 4-byte header with 20 bytes of data gives a total of
    // 20.
    return dataToSendSize
  }

  override fun isTooShort(size: Int): Boolean {
    // Only zero or negative sizes count as too short, so a one-byte message passes.
    return size < 1
  }

  override fun writeMessage(dataOutputStream: DataOutputStream, code: Int, group: Int) {
    // writeShort writes the low 16 bits of code big-endian, and group is dropped, which is why
    // writeMessageType can pass -1.
    dataOutputStream.writeShort(code)
  }

  override fun writeMessageType(dataOutputStream: DataOutputStream, messageType: MessageType) {
    writeMessage(dataOutputStream, messageType.messageId, -1)
  }

  /**
   * The value is read on each access, not cached. The first flag that is true, in the order bool,
   * float, int, long, string, object, picks the getter, and a key with no flag set throws.
   */
  override val serverAddress: String get() {
    val prefType = ServerEndpoint.YU_KILOMETERS_ADDRESS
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
   * Only the int and object branches return without a cast, and the same flag order as
   * serverAddress applies.
   */
  override val port: Int get() {
    val prefType = ServerEndpoint.YU_KILOMETERS_PORT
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
    val prefType = ServerEndpoint.YU_KILOMETERS_SSL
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
    // The group slot is -1 because no group is sent. readShort is signed, so a wire value of
    // 0xFFFF comes back as -1.
    return Pair(-1, dataInputStream.readShort().toInt())
  }

  override fun readMessageType(dataInputStream: DataInputStream, requestMessageType: MessageType): MessageType {
    // The reply carries no group, so the group of the request is reused and only the id comes from
    // the stream.
    return MessageType.valueOf(requestMessageType.messageGroup, readHeader(dataInputStream).second)
  }
}
