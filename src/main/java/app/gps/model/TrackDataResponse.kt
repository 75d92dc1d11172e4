/*
 * Decodes a server reply carrying track samples. It reads a Group protobuf and wraps each sample
 * in a TrackData.
 */
package app.gps.model

import app.net.message.ProtobufMessage
import app.proto.messages2.ProtoMessages2
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import pl.lorletix.libraries.network.model.TrackData

class TrackDataResponse : ProtobufMessage() {
    var trackData = mutableListOf<TrackData>()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val response = ProtoMessages2.Group.parseFrom(buffer)
        // Appends to the existing list, so parsing twice into one instance keeps the earlier
        // samples too.
        response.samples.forEach {
            trackData.add(TrackData(it))
        }
    }
}
