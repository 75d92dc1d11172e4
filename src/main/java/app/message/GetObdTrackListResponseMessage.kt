/*
 * Turns a raw server reply into Track objects by parsing a ProtoMessages2.Batch and wrapping each
 * entry.
 */
package app.message

import app.net.message.ProtobufMessage
import app.proto.messages2.ProtoMessages2
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import pl.lorletix.libraries.network.model.Track

class GetObdTrackListResponseMessage : ProtobufMessage() {
    var tracks: MutableList<Track> = ArrayList()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // Parsing finishes before anything is appended, so malformed bytes throw without changing
        // tracks. Repeated calls add to the existing list rather than replacing it.
        ProtoMessages2.Batch
            .parseFrom(buffer)
            .entries
            .forEach { tracks.add(Track(it)) }
    }

    override fun toString(): String {
        return "GetObdTrackListResponseMessage (tracks.size=" + tracks.size + ")"
    }
}
