/*
 * Reads the quiz reply, keeping only the enabled flag of the parsed toggle message as correct.
 */
package app.quiz.alko

import app.net.message.ProtobufMessage
import app.proto.messages2.ProtoMessages3
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class AlkoQuizResult : ProtobufMessage() {

    var correct = false

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        correct = ProtoMessages3.Toggle.parseFrom(buffer).enabled
    }

}
