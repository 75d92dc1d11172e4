package app.poi.comment

import app.net.message.ProtobufMessage
import app.poi.comment.status.PoiLookupStatus
import app.proto.messages2.Messages6
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class DeletePoiPhotoResponse : ProtobufMessage() {

	lateinit var status: PoiLookupStatus

	@Throws(InvalidProtocolBufferNanoException::class)
	override fun parseFrom4(encodedMessage: ByteArray) {
		val protoMessage = Messages6.Counter.parseFrom(encodedMessage)
		// The status code is read from the count field and mapped by PoiLookupStatus.fromValue.
		status = PoiLookupStatus.fromValue(protoMessage.count)
	}
}
