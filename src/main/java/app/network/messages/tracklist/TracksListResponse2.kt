/*
 * Parses the track list reply into protobuf measurements that stay undecoded into models, and
 * renders them as a readable list for logging.
 */
package app.network.messages.tracklist

import app.net.message.PassthroughMessage
import app.proto.messages2.Messages3
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class TracksListResponse2 : PassthroughMessage() {
    var tracks: List<Messages3.Measurement2> = ArrayList()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // The items are turned into a List with toList; if parsing fails, the exception leaves
        // tracks unchanged, and tracks starts out empty.
        tracks = Messages3.Entries.parseFrom(buffer).items.toList()
    }

    override fun toString(): String {
        // Each entry prints label as uuid, delay as dist and duration as date, formatted with the
        // shared date-time formatter.
        return tracks.joinToString(prefix = "TracksListResponseMessage[", postfix = "]") { measurement2: Messages3.Measurement2 ->
            "{uuid: \"${measurement2.label}\", dist: ${measurement2.delay}, date: \"${
                app.device.DateFormats.dateTimeFormat.format(measurement2.duration)
            }\"}"
        }
    }
}
