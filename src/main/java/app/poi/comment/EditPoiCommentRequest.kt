/*
 * Builds the Messages6.ItemDetails for editing a comment on a point: the id, type value, rating
 * and description go behind a device header, plus the coordinates when given, and PoiCodec carries
 * it.
 */
package app.poi.comment

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.PoiCodec
import app.net.message.ProtobufRequest
import app.poi.model.PoiType
import app.proto.messages2.Messages6
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.Coordinates

class EditPoiCommentRequest(
        val poiId: Long,
        val rating: Int,
        val description: String,
        val poiType: PoiType,
        val coordinates: Coordinates?
) : ProtobufRequest() {
    public override suspend fun communicate(): MessageNano? {
        val editPoiCommentRequest = Messages6.ItemDetails()
        // The cast throws ClassCastException if the header is not a Messages6.Device.
        val deviceHeader = Header(this).createHeaderAsync() as Messages6.Device
        editPoiCommentRequest.metadata = deviceHeader
        editPoiCommentRequest.counter = poiId
        editPoiCommentRequest.code = poiType.value
        // The integer rating is sent as a double, so 4 becomes 4.0.
        editPoiCommentRequest.score = rating.toDouble()
        editPoiCommentRequest.title = description
        // With null coordinates the owner field stays unset.
        if (coordinates != null) {
            val protoCoordinates = coordinates.toMessageForRequest(this) as Messages6.Header3
            editPoiCommentRequest.owner = protoCoordinates
        }
        return editPoiCommentRequest
    }

    override fun createServerConf(): AbstractServerConf {
        return PoiCodec()
    }
}
