/*
 * Decodes the reply to a comment deletion by mapping the code field of a Messages6.Version into a
 * CommentRemovalStatus.
 */
package app.poi.comment

import app.net.message.ProtobufMessage
import app.poi.comment.status.CommentRemovalStatus
import app.proto.messages2.Messages6
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class DeletePoiCommentResponse : ProtobufMessage() {

	/**
	 * Unset until parseFrom4 succeeds; if parsing throws InvalidProtocolBufferNanoException, it is
	 * never assigned.
	 */
	lateinit var status: CommentRemovalStatus

	@Throws(InvalidProtocolBufferNanoException::class)
	override fun parseFrom4(encodedMessage: ByteArray) {
		val protoMessage = Messages6.Version.parseFrom(encodedMessage)
		status = CommentRemovalStatus.fromValue(protoMessage.code)
	}
}
