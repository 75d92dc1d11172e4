package app.net.message

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import java.io.Serializable

abstract class ProtobufMessage : Serializable {
    private var ready = false
    /**
     * This is the message group and id, looked up in MessageType for the concrete class.
     */
    open val readTimeout: Pair<Int, Int>
        get() {
            val m = MessageType.valueOfResp(javaClass)
            return Pair(m.getMessageGroup(), m.getMessageId())
        }

    @Throws(InvalidProtocolBufferNanoException::class)
    open fun parseFrom(buffer: ByteArray): Unit = parseFrom4(buffer)

    // The senders call parseFrom4; each response overrides one of the two.
    @Throws(InvalidProtocolBufferNanoException::class)
    open fun parseFrom4(buffer: ByteArray): Unit = parseFrom(buffer)
    /**
     * Despite the names, connectionTimeout is the group and serverConf is the id from readTimeout.
     */
    val connectionTimeout: Int
        get() = readTimeout.first
    val serverConf: Int
        get() = readTimeout.second
    /**
     * This is false until setReady(true) is called.
     */
    val isResponseEnabled: Boolean
        get() = ready
    fun setReady(ready: Boolean) {
        this.ready = ready
    }
}
