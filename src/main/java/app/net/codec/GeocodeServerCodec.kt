/*
 * Supplies the connection settings and two-byte message framing for the geocode server on top of
 * AbstractServerConf. The address, port and SSL flag are read from preferences on every access, so
 * a changed preference takes effect on the next read. Each one picks a beta or regular entry based
 * on AppEnvironment. Outgoing messages carry only a 16-bit message id. An incoming reply is
 * resolved by pairing the received id with the group of the request that was sent, so the reply
 * must belong to the same group as its request.
 */
package app.net.codec

import app.device.AppEnvironment
import app.net.message.MessageType
import app.prefs.AppPreferencesHolder
import app.prefs.ServerEndpoint
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

internal open class GeocodeServerCodec : AbstractServerConf() {

    /**
     * These are fields inherited from the base, overwritten for every instance; subclasses get
     * these values unless they set their own.
     */
    init {
        connectTimeout = 10000
        readTimeout = 40000
    }

    override val serverAddress: String
        get() = with(AppEnvironment) {
            // The branches are checked in order, so a disabled feature wins over beta: when both
            // hold, the regular GEOCODE_SERVER_ADDRESS entry is used, not the beta one. Only when
            // neither holds is the fixed host returned, without reading preferences at all.
            when {
                isFeatureDisabled() -> {
                    val prefType = ServerEndpoint.GEOCODE_SERVER_ADDRESS
                    val prefs = AppPreferencesHolder.appPreferences
                    // The value is read with the accessor matching the type the preference is stored as
                    when {
                        prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as String
                        prefType.isFloatUsed -> prefs.getFloatPref(prefType) as String
                        prefType.isIntUsed -> prefs.getIntPref(prefType) as String
                        prefType.isLongUsed -> prefs.getLongPref(prefType) as String
                        prefType.isStringUsed -> prefs.getStringPref(prefType) as String
                        prefType.isObjectUsed -> prefs.getObject(prefType, String::class.java)
                        else -> throw IllegalArgumentException("PrefPrivateType has no Type")
                    }
                }
                isBeta -> {
                    val prefType = ServerEndpoint.BETA_GEOCODE_SERVER_ADDRESS
                    val prefs = AppPreferencesHolder.appPreferences
                    // This uses the same type dispatch as the branch above, applied to the beta
                    // address entry.
                    when {
                        prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as String
                        prefType.isFloatUsed -> prefs.getFloatPref(prefType) as String
                        prefType.isIntUsed -> prefs.getIntPref(prefType) as String
                        prefType.isLongUsed -> prefs.getLongPref(prefType) as String
                        prefType.isStringUsed -> prefs.getStringPref(prefType) as String
                        prefType.isObjectUsed -> prefs.getObject(prefType, String::class.java)
                        else -> throw IllegalArgumentException("PrefPrivateType has no Type")
                    }
                }
                else -> "geocode.example"
            }
        }

    /**
     * Unlike serverAddress, the port only tests isBeta and never consults isFeatureDisabled. A
     * disabled feature therefore still takes its port from GEOCODE_SERVER_PORT, or from the beta
     * entry when beta is set.
     */
    override val port: Int
        get() = if (AppEnvironment.isBeta) {
            val prefType = ServerEndpoint.BETA_GEOCODE_SERVER_PORT
            val prefs = AppPreferencesHolder.appPreferences
            when {
                prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as Int
                prefType.isFloatUsed -> prefs.getFloatPref(prefType) as Int
                // Only the int accessor needs no cast, since it already returns the property's
                // type.
                prefType.isIntUsed -> prefs.getIntPref(prefType)
                prefType.isLongUsed -> prefs.getLongPref(prefType) as Int
                prefType.isStringUsed -> prefs.getStringPref(prefType) as Int
                prefType.isObjectUsed -> prefs.getObject(prefType, Int::class.javaObjectType)
                else -> throw IllegalArgumentException("PrefPrivateType has no Type")
            }
        } else {
            val prefType = ServerEndpoint.GEOCODE_SERVER_PORT
            val prefs = AppPreferencesHolder.appPreferences
            when {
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
     * The SSL flag is chosen the same way as the port: beta selects BETA_GEOCODE_SERVER_SSL, and
     * anything else selects GEOCODE_SERVER_SSL, read afresh on each access.
     */
    override val isSsl: Boolean
        get() = if (AppEnvironment.isBeta) {
            val prefType = ServerEndpoint.BETA_GEOCODE_SERVER_SSL
            val prefs = AppPreferencesHolder.appPreferences
            when {
                prefType.isBoolUsed -> prefs.getBooleanPref(prefType)
                prefType.isFloatUsed -> prefs.getFloatPref(prefType) as Boolean
                prefType.isIntUsed -> prefs.getIntPref(prefType) as Boolean
                prefType.isLongUsed -> prefs.getLongPref(prefType) as Boolean
                prefType.isStringUsed -> prefs.getStringPref(prefType) as Boolean
                prefType.isObjectUsed -> prefs.getObject(prefType, Boolean::class.javaObjectType)
                else -> throw IllegalArgumentException("PrefPrivateType has no Type")
            }
        } else {
            val prefType = ServerEndpoint.GEOCODE_SERVER_SSL
            val prefs = AppPreferencesHolder.appPreferences
            when {
                prefType.isBoolUsed -> prefs.getBooleanPref(prefType)
                prefType.isFloatUsed -> prefs.getFloatPref(prefType) as Boolean
                prefType.isIntUsed -> prefs.getIntPref(prefType) as Boolean
                prefType.isLongUsed -> prefs.getLongPref(prefType) as Boolean
                prefType.isStringUsed -> prefs.getStringPref(prefType) as Boolean
                prefType.isObjectUsed -> prefs.getObject(prefType, Boolean::class.javaObjectType)
                else -> throw IllegalArgumentException("PrefPrivateType has no Type")
            }
        }

    /**
     * The group is never written. Only the low 16 bits of code go on the wire, big-endian, so code
     * 42 is sent as bytes 00 2A whatever group is passed.
     */
    @Throws(IOException::class)
    override fun writeMessage(dataOutputStream: DataOutputStream, code: Int, group: Int) {
        dataOutputStream.writeShort(code)
    }

    /**
     * This calls the two-argument form, leaving group to the default declared in the base; either
     * way the group never reaches the stream.
     */
    @Throws(IOException::class)
    override fun writeMessageType(dataOutputStream: DataOutputStream, messageType: MessageType) {
        this.writeMessage(dataOutputStream, messageType.messageId)
    }

    /**
     * Reads one signed 16-bit value and puts it in the second slot; the first slot is fixed at -1
     * because no group is on the wire. Bytes 00 2A give Pair(-1, 42), while FF FF give Pair(-1,
     * -1) because readShort sign-extends.
     */
    @Throws(IOException::class)
    override fun readHeader(dataInputStream: DataInputStream): Pair<Int, Int> = Pair(-1, dataInputStream.readShort().toInt())

    /**
     * The group comes from requestMessageType, not from the stream, so the lookup only finds a
     * type if the reply id exists within the request's group.
     */
    @Throws(IOException::class)
    override fun readMessageType(dataInputStream: DataInputStream, requestMessageType: MessageType): MessageType {
        val header = this.readHeader(dataInputStream)
        return MessageType.valueOf(requestMessageType.messageGroup, header.second)
    }

    override val headerSize: Int
        get() = 4

    /**
     * This matches the two bytes written by writeShort in writeMessage and read by readShort in
     * readHeader.
     */
    override val messageTypeSize: Int
        get() = 2
}
