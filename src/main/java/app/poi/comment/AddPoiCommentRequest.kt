/*
 * Builds the protobuf body for rating and commenting on a POI. createSuspendableProtoObject waits
 * for a header built from this request, then copies the constructor values into a
 * Messages6.ExtendedItem. createServerConf pairs the request with a PoiCodec.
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

class AddPoiCommentRequest
(
	val poiId: Long,
	val rating: Int,
	val description: String,
	val poiType: PoiType,
	val ratingSource: RatingSource,
	val coordinates: Coordinates?
) : ProtobufRequest() {

	override suspend fun createSuspendableProtoObject(): MessageNano? {
		val binaryMessage = Messages6.ExtendedItem()
		binaryMessage.metadata = Header(this).createHeaderAsync();
		binaryMessage.counter = poiId
		binaryMessage.code = poiType.value
		// The integer rating is widened to a double, so 4 is sent as 4.0.
		binaryMessage.score = rating.toDouble()
		binaryMessage.setTitle(description)
		binaryMessage.setLevel(ratingSource.value)
		// When coordinates is null, the owner assignment is skipped entirely.
		coordinates?.let {
			binaryMessage.owner = it.toMessageForRequest(this) as Messages6.Header3;
		}
		return binaryMessage;
	}

	override fun createServerConf(): AbstractServerConf {
		return PoiCodec()
	}

	enum class RatingSource(val value: Int)
	{
		DEFAULT(0),
		GEOFENCING(1)
	}
}
