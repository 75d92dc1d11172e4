/*
 * Decodes the reply to a photo upload into a CommentValidationStatus, read from the code field,
 * and a url string, read from the message name.
 */
package app.poi.comment

import app.net.message.ProtobufMessage
import app.poi.comment.status.CommentValidationStatus
import app.proto.messages2.Messages6
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class AddPoiPhotoResponse : ProtobufMessage() {

	lateinit var status: CommentValidationStatus
	/**
	 * Stays empty until parseFrom4 runs, while status has no value at all before parsing.
	 */
	var url: String = ""

	@Throws(InvalidProtocolBufferNanoException::class)
	override fun parseFrom4(encodedMessage: ByteArray) {
		val protoMessage = Messages6.Label3.parseFrom(encodedMessage)
		status = CommentValidationStatus.fromValue(protoMessage.code)
		url = protoMessage.getName()
	}
}
