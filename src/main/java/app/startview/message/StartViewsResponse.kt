/*
 * Parses raw bytes as a group list message and maps each group to a StartView.
 */
package app.startview.message

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages3
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class StartViewsResponse : ProtobufMessage() {

    /**
     * This stays null until parseFrom4 runs, and until then getStartViews returns an empty list.
     */
    private var startViews: List<StartView>? = null

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // Missing groups give an empty list, while malformed bytes throw
        // InvalidProtocolBufferNanoException.
        startViews = Messages3.GroupListMessage.parseFromBytes(buffer)
            .groups
            .orEmpty()
            .map { it.toStartView() }
    }

    fun getStartViews() = startViews.orEmpty()
}
