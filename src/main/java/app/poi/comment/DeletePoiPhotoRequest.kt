/*
 * Builds the protobuf body for deleting POI photos by URL, copying the whole list into the names
 * array of a Messages6.Tags after the suspending header call.
 */
package app.poi.comment

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.PoiCodec
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages6
import com.google.protobuf.nano.MessageNano

class DeletePoiPhotoRequest
(
	val listUrl: List<String>
) : ProtobufRequest() {

	override suspend fun createSuspendableProtoObject(): MessageNano? {
		val binaryMessage = Messages6.Tags()
		binaryMessage.header = Header(this).createHeaderAsync();
		// An empty list gives an empty array; order and duplicates are kept as given.
		binaryMessage.names = listUrl.toTypedArray()
		return binaryMessage;
	}

	override fun createServerConf(): AbstractServerConf {
		return PoiCodec()
	}
}
