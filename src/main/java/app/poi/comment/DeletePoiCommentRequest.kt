/*
 * Builds the protobuf body for deleting a POI comment, identified only by POI id and POI type.
 * After the suspending header call, both values go into a Messages6.MetricSample, and PoiCodec is
 * used for the exchange.
 */
package app.poi.comment

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.PoiCodec
import app.net.message.ProtobufRequest
import app.poi.model.PoiType
import app.proto.messages2.Messages6
import com.google.protobuf.nano.MessageNano

class DeletePoiCommentRequest
(
	val poiId: Long,
	val poiType: PoiType
) : ProtobufRequest() {

	override suspend fun createSuspendableProtoObject(): MessageNano? {
		val binaryMessage = Messages6.MetricSample()
		binaryMessage.payload = Header(this).createHeaderAsync();
		binaryMessage.timestamp = poiId
		binaryMessage.kind = poiType.value
		return binaryMessage;
	}

	override fun createServerConf(): AbstractServerConf {
		return PoiCodec()
	}
}
