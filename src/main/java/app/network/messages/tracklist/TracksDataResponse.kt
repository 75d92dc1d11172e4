/*
 * Decodes a Wrapper reply and keeps its payload as the track Document3 for callers to read.
 */
package app.network.messages.tracklist

import app.net.message.PassthroughMessage
import app.proto.messages2.Messages3.Document3
import app.proto.messages2.Messages3.Wrapper
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class TracksDataResponse : PassthroughMessage() {
    /**
     * Starts as an empty Document3, so readers get an empty record rather than null before
     * parseFrom4 runs.
     */
    var track: Document3 = Document3()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // If parsing throws, track keeps its earlier value.
        val response = Wrapper.parseFrom(buffer)
        this.track = response.payload
    }

    override fun toString(): String {
        val result = ""
        return "TracksDataResponse{ $result }"
    }
}
