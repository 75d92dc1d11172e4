/*
 * Decodes a Groups reply into two Song lists: the primary field becomes topList and the secondary
 * field becomes suggestions.
 */
package app.network.messages.radio

import app.net.message.ProtobufMessage
import app.radio.model.Song
import app.proto.messages2.Messages7
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class TopListResponse : ProtobufMessage() {

    var topList: List<Song>? = null
    var suggestions: List<Song>? = null

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        val result = Messages7.Groups.parseFrom(buffer)
        // Both lists are built fresh on each parse, so an empty repeated field gives an empty
        // list. Before parseFrom runs, both lists are null.
        topList = arrayListOf<Song>().apply {
            result.primary.forEach {
                add(it.let(::Song))
            }
        }
        suggestions = arrayListOf<Song>().apply {
            result.secondary.forEach {
                add(it.let(::Song))
            }
        }
    }

}
