package poi.message

import app.net.message.ProtobufMessage
import app.poi.comment.status.PoiLookupStatus
import app.proto.messages2.Messages6.ModeValue
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

/**
 * Result of POI photo removal.
 *
 * @property status the status returned by the server
 */
@Deprecated("-> DeletePoiPhotoResponseMessage")
class DeletePoiPhotoResponseMessage : ProtobufMessage() {

    lateinit var status: PoiLookupStatus

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        // This type is read with parseFromBytes. A malformed buffer throws before status is set.
        val msg = ModeValue.parseFromBytes(buffer)
        status = PoiLookupStatus.fromValue(msg.mode)
    }
}
