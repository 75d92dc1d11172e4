package poi.message

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.PoiCodec
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages6.LabeledRecord
import com.google.protobuf.nano.MessageNano

/**
 * A message to submit a POI comment.
 *
 * @property poiId the id of the POI to comment
 * @property text the comment's text
 * @property rating the comment's rating
 */
@Deprecated("-> AddPoiCommentRequestMessage")
class AddPoiCommentRequestMessage : ProtobufRequest() {

    var poiId: Long = 0

    var rating: Int = 0

    var text: String? = null

    var photoUrl: String? = null

    /**
     * Builds a fresh packet on each call, so property changes affect only later sends.
     */
    override suspend fun communicate(): MessageNano? {
        val packet = LabeledRecord()
        packet.stamp = Header(this).createHeaderAsync()
        packet.total = poiId
        packet.rank = rating
        // A null text or photo URL leaves that field unset in the packet. Only non-null values are
        // copied.
        text?.let { packet.setLabel(it) }
        photoUrl?.let { packet.setName(it) }

        return packet
    }

    override fun createServerConf(): AbstractServerConf
        = PoiCodec()
}
