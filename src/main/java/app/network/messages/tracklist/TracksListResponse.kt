/*
 * Decodes an ItemListMessage reply into a mutable list of Snapshot entries, which toString()
 * renders one line per entry.
 */
package app.network.messages.tracklist

import app.device.DateFormats
import app.net.message.PassthroughMessage
import app.proto.messages2.Messages3.ItemListMessage
import app.proto.messages2.Messages3.Snapshot
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class TracksListResponse : PassthroughMessage() {
    var tracks: MutableList<Snapshot> = mutableListOf()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val itemListMessage = ItemListMessage.parseFromBytes(buffer)
        // Replaces the list rather than appending to it, so parsing twice keeps only the second
        // reply's items.
        this.tracks = itemListMessage.items.toMutableList()
    }

    override fun toString(): String {
        var result = ""

        // An empty list yields "TracksDataResponse{  }".
        tracks.forEach {
            // Each line shows the snapshot's name, height, formatted timestamp, layer and depth
            // under the labels uuid, dist, date, avg and max.
            result += "uuid: ${it.name} dist: ${it.height}  date: ${DateFormats.dateTimeFormat.format(it.timestamp)} " +
                    "avg: ${it.layer} max: ${it.depth}\n"
        }

        return "TracksDataResponse{ $result }"
    }
}
