/*
 * Frames messages with a marker byte, a group short and a code short, against an endpoint fixed by
 * constructor arguments instead of preferences, falling back to defaults when none are given.
 * Because the class is open, subclasses can reuse this framing with another endpoint.
 */
package app.net.codec

import app.net.message.MessageType
import java.io.DataInputStream
import java.io.DataOutputStream

/**
 * port overrides the base property directly, while ip and ssl back serverAddress and isSsl through
 * the getters below.
 */
open class ServerConfigCodec(val ip: String = "sandbox.example", override val port: Int = 22228, val ssl: Boolean = false) : AbstractServerConf() {
    override fun writeMessage(dataOutputStream: DataOutputStream, code: Int, group: Int) {
        dataOutputStream.writeByte(255)
        dataOutputStream.writeShort(group)
        dataOutputStream.writeShort(code)
    }

    override fun writeMessageType(dataOutputStream: DataOutputStream, messageType: MessageType) {
        writeMessage(dataOutputStream, messageType.getMessageId(), messageType.messageGroup)
    }

    override val serverAddress: String get() = ip
    override val isSsl: Boolean get() = ssl

    public override fun readHeader(dataInputStream: DataInputStream): Pair<Int, Int> {
        dataInputStream.readByte()// skip the leading marker byte
        return Pair(dataInputStream.readShort().toInt(), dataInputStream.readShort().toInt())
    }

    public override fun readMessageType(dataInputStream: DataInputStream, requestMessageType: MessageType): MessageType {
        val header: Pair<Int, Int> = readHeader(dataInputStream)
        return MessageType.valueOf(header.first, header.second)
    }

    override val headerSize = 4
    override val messageTypeSize = 5
}
