/*
 * Reuses PoiCodec's two-byte code framing and POI endpoint settings. It also runs checkMessageSize
 * on each total size and reads a reply as a status rather than a typed message.
 */
package app.net.codec

import app.net.message.MessageType
import java.io.DataInputStream

class KafkaCodec : PoiCodec() {

    override fun buildTotalSize(headerSize: Int, dataToSendSize: Int): Int {
        val totalSize = super.buildTotalSize(headerSize, dataToSendSize)
        checkMessageSize(totalSize)
        return totalSize
    }

    override fun readHeader(dataInputStream: DataInputStream): Pair<Int, Int> {
        val messagesCount = dataInputStream.readByte().toInt()
        // The second byte is read only to consume it.
        dataInputStream.readByte()
        return Pair(-1, messagesCount)
    }

    override fun readMessageType(dataInputStream: DataInputStream, requestMessageType: MessageType): MessageType {
        val second = readHeader(dataInputStream).second
        // readByte is signed, so any non-zero byte, including 0x80 read as -128, maps to
        // KAFKA_ERROR.
        return if (second == 0)
            MessageType.KAFKA_OK
        else
            MessageType.KAFKA_ERROR

    }

}
