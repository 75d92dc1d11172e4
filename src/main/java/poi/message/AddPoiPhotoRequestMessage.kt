package poi.message

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.PoiCodec
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages6.BlobRecord
import com.google.protobuf.nano.MessageNano

/**
 * A message to submit a POI photo
 *
 * @property poiId the id of the POI
 * @property photo the image data of the photo
 * @property description the POI image description
 */
@Deprecated("-> AddPoiPhotoRequestMessage")
class AddPoiPhotoRequestMessage : ProtobufRequest() {

    var photo: ByteArray? = null

    var poiId: Long = 0

    /**
     * Always sent, unlike the nullable comment text. If it is never set, an empty string goes out.
     */
    var description: String = ""

    override suspend fun communicate(): MessageNano? {
        val packet = BlobRecord()
        packet.stamp = Header(this).createHeaderAsync()
        // A null photo skips the assignment, so payload keeps the value BlobRecord starts with.
        photo?.let {
            packet.payload = it
        }
        packet.count = poiId
        packet.label = description

        return packet
    }

    override fun createServerConf(): AbstractServerConf
        = PoiCodec()
}
