/*
 * Parses a ProtoMessages3.Toggle2 reply into enabled, which stays false until parseFrom4 succeeds.
 */
package messages.zipper

import app.net.message.ProtobufMessage
import app.proto.messages2.ProtoMessages3
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class ZipQuizFlagMessage : ProtobufMessage() {

	var enabled: Boolean = false

	@Throws(InvalidProtocolBufferNanoException::class)
	override fun parseFrom4(buffer: ByteArray) {
		val message = ProtoMessages3.Toggle2.parseFrom(buffer)
		enabled = message.enabled
	}
}
