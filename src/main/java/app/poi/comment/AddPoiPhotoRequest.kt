/*
 * Builds the protobuf body for uploading a POI photo. After the suspending header call, the image
 * bytes, type label, POI id, POI type and optional coordinates are copied into a
 * Messages6.Payload, which goes out through a PoiCodec.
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

class AddPoiPhotoRequest
(
	val imageBytes: ByteArray?,
	val poiId: Long,
	val type: String,
	val poiType: PoiType,
	val coordinates: Coordinates?
) : ProtobufRequest() {

	override suspend fun createSuspendableProtoObject(): MessageNano? {
		val binaryMessage = Messages6.Payload()
		binaryMessage.meta = Header(this).createHeaderAsync();
		// A null imageBytes leaves data unassigned instead of setting an empty array.
		imageBytes?.let {
			binaryMessage.data = it
		}
		binaryMessage.label = type
		binaryMessage.size = poiId
		binaryMessage.kind = poiType.value
		coordinates?.let {
			binaryMessage.sample = it.toMessageForRequest(this) as Messages6.Header3;
		}
		return binaryMessage;
	}

	override fun createServerConf(): AbstractServerConf {
		return PoiCodec()
	}
}
