package poi.message

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.PoiCodec
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages6.TagList
import com.google.protobuf.nano.MessageNano

/**
 * A message to delete POI photos.
 *
 * @property photoUrls the urls of the photos to delete
 */
@Deprecated("-> DeletePoiPhotoRequestMessage")
class DeletePoiPhotoRequestMessage(listUrl: List<String>) : ProtobufRequest() {

    /**
     * Holds the list passed in. It is copied to an array only when communicate runs.
     */
    val photoUrls = listUrl

    override suspend fun communicate(): MessageNano? {

        val packet = TagList()
        packet.metadata = Header(this).createHeaderAsync()
        // An empty list sends an empty tags array.
        packet.tags = photoUrls.toTypedArray()

        return packet
    }

    override fun createServerConf(): AbstractServerConf
        = PoiCodec()
}
