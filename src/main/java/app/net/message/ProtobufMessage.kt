package app.net.message

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import java.io.Serializable

abstract class ProtobufMessage : Serializable {
    private var ready = false
    /**
     * This is the message group and id, looked up in MessageType for the concrete class.
     */
    open val groupAndId: Pair<Int, Int>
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
     * messageGroup and messageId are the two halves of groupAndId.
     */
    val messageGroup: Int
        get() = groupAndId.first
    val messageId: Int
        get() = groupAndId.second
    /**
     * This is false until setReady(true) is called.
     */
    val isResponseEnabled: Boolean
        get() = ready
    fun setReady(ready: Boolean) {
        this.ready = ready
    }
}
