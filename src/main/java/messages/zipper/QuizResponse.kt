/*
 * Parses quiz response bytes into a Document2 message and copies its fields into plain properties.
 * Identities and sections become EduInfo and Question2 lists through the mapping extensions.
 */
package messages.zipper

import app.net.message.ProtobufMessage
import app.proto.messages2.ProtoMessages3
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class QuizResponse : ProtobufMessage() {
    /**
     * The defaults (UNKNOWN status, zero points, rank -1, empty URL) stay in place until
     * parseFrom4 succeeds.
     */
    var status = ClaimResult.UNKNOWN
    var points = 0
    var isEnabled = false
    var rank = -1
    var regulationsUrl = ""
    val eduInfos = mutableListOf<EduInfo>()
    val questions = mutableListOf<Question2>()

    /**
     * Malformed bytes throw before any field is assigned, because parseFrom finishes before the
     * also block runs.
     */
    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        ProtoMessages3.Document2.parseFrom(buffer).also { response ->
            status = ClaimResult.fromValue(response.kind)
            regulationsUrl = response.title
            points = response.start
            rank = response.end
            isEnabled = response.published
            // The lists are appended to, not replaced, so parsing twice into one instance keeps
            // both sets of entries.
            eduInfos.addAll(response.identities.map { it.toEduInfo() })
            questions.addAll(response.sections.map { it.toQuestion() })
        }
    }
}
