package poi.message

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.PoiCodec
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages6.TimedValue
import com.google.protobuf.nano.MessageNano

/**
 * A message to delete a POI comment.
 *
 * @property poiId the id of the POI
 */
@Deprecated("-> DeletePoiCommentRequestMessage")
class DeletePoiCommentRequestMessage : ProtobufRequest() {

    /**
     * Only the POI id is sent, so the packet names no single comment. If it is never set, 0 goes
     * out.
     */
    var poiId: Long = 0

    override suspend fun communicate(): MessageNano? {
        val packet = TimedValue()
        packet.stamp = Header(this).createHeaderAsync()
        packet.counter = poiId
        return packet
    }

    override fun createServerConf(): AbstractServerConf
        = PoiCodec()
}
