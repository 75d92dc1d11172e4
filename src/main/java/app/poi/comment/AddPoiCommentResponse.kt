/*
 * Decodes the server's reply to an add-comment request into a CommentStatus, taken from the count
 * field of a Messages6.StatusCode.
 */
package app.poi.comment

import app.net.message.ProtobufMessage
import app.poi.comment.status.CommentStatus
import app.proto.messages2.Messages6
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class AddPoiCommentResponse : ProtobufMessage() {

	/**
	 * Only parseFrom4 sets this, so reading it before a successful parse throws.
	 */
	lateinit var status: CommentStatus

	@Throws(InvalidProtocolBufferNanoException::class)
	override fun parseFrom4(encodedMessage: ByteArray) {
		val protoMessage = Messages6.StatusCode.parseFromBytes(encodedMessage)
		status = CommentStatus.fromValue(protoMessage.count)
	}
}
