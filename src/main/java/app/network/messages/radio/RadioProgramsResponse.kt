/*
 * Decodes a Profile protobuf into program-list state. The name becomes the title, each entry is
 * wrapped in a Program, and the remaining text, timestamp and flag fields are copied one to one.
 * Every field keeps its initial value until parseFrom runs.
 */
package app.network.messages.radio

import app.net.message.ProtobufMessage
import app.radio.model.Program
import app.proto.messages2.Messages7
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class RadioProgramsResponse : ProtobufMessage() {

    var title: String? = null
    var programs: List<Program>? = null
    var url: String? = null
    var imageUrl: String? = null
    var isPlaying: Boolean = false
    var timestamp: Long? = null
    var isAutoplay: Boolean = false
    var isRepeat: Boolean = false
    var isShuffle: Boolean = false
    /**
     * Starts true, unlike the other flags, so an unparsed response counts as visible.
     */
    var isVisible: Boolean = true
    var description: String? = null

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        val result = Messages7.Profile.parseFrom(buffer)
        title = result.name
        // The list is rebuilt on each parse, so an empty entries field gives an empty list.
        programs = arrayListOf<Program>().apply {
            result.entries.forEach {
                add(it.let(::Program))
            }
        }
        // Proto and model names differ: phone feeds url, address feeds imageUrl, verified feeds
        // isAutoplay, premium feeds isRepeat, banned feeds isShuffle, and flag feeds isVisible.
        url = result.phone
        imageUrl = result.address
        isPlaying = result.active
        timestamp = result.timestamp
        isAutoplay = result.verified
        isRepeat = result.premium
        isShuffle = result.banned
        isVisible = result.flag
        description = result.note
    }

}
