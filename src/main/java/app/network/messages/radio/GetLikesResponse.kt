/*
 * Decodes the likes reply from a Counters message into nullable fields, which stay null until
 * parseFrom4 runs and are all set by it.
 */
package app.network.messages.radio

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages7
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class GetLikesResponse : ProtobufMessage() {
    var topList: List<Long>? = null
    var suggestionsList: List<Long>? = null
    var fetchedId: Int? = null
    var count: Int? = null
    var liked: Boolean? = null
    var disliked: Boolean? = null
    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val likesResponse = Messages7.Counters.parseFrom(buffer)

        // toList copies the repeated hits and misses into new lists.
        topList = likesResponse.hits.toList()

        suggestionsList = likesResponse.misses.toList()

        // Names differ from the proto: count feeds fetchedId, total feeds count, enabled feeds
        // liked and visible feeds disliked.
        fetchedId = likesResponse.count
        count = likesResponse.total
        liked = likesResponse.enabled
        disliked = likesResponse.visible
    }
}
