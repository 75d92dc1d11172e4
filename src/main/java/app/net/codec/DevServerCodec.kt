/*
 * Frames messages for an endpoint fixed by constants, with a five-byte type prefix: one marker
 * byte, then the group and the code as big-endian shorts. readMessageType relies on readHeader
 * consuming exactly those bytes and maps the group and code pair back to a MessageType.
 */
package app.net.codec

import app.net.message.MessageType
import java.io.DataInputStream
import java.io.DataOutputStream

class DevServerCodec : AbstractServerConf() {
    override fun writeMessage(dataOutputStream: DataOutputStream, code: Int, group: Int) {
        dataOutputStream.writeByte(255)
        dataOutputStream.writeShort(group)
        // The group goes out before the code, and readHeader returns them in that same order.
        dataOutputStream.writeShort(code)
    }

    override fun writeMessageType(dataOutputStream: DataOutputStream, messageType: MessageType) {
        writeMessage(dataOutputStream, messageType.getMessageId(), messageType.messageGroup)
    }

    public override fun readHeader(dataInputStream: DataInputStream): Pair<Int, Int> {
        dataInputStream.readByte()// skip the leading marker byte
        return Pair(dataInputStream.readShort().toInt(), dataInputStream.readShort().toInt())
    }

    public override fun readMessageType(dataInputStream: DataInputStream, requestMessageType: MessageType): MessageType {
        val header: Pair<Int, Int> = readHeader(dataInputStream)
        return MessageType.valueOf(header.first, header.second)
    }

    override val serverAddress = "devbox.example"
    public override val headerSize = 4
    /**
     * Matches the bytes writeMessage emits per type: 1 marker + 2 group + 2 code = 5.
     */
    public override val messageTypeSize = 5
    override val port = 10205
    override val isSsl = false
}
