/*
 * Decodes a regulations reply into Regulation entries, each an id plus triples built by pairing
 * labels with argument types by position. Each parseFrom4 call replaces the list, which stays
 * empty until a parse succeeds.
 */
package app.insurance.query.request

import app.net.message.ProtobufMessage
import app.proto.messages.Messages
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class RegulationsResponse : ProtobufMessage() {
    var regulations: List<Regulation> = emptyList()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val response = Messages.ItemList2.parseFrom(buffer)

        // zip stops at the shorter list, so three labels with two argTypes yield only two triples.
        regulations = response.items.map { regReason ->
            val insurersAndDocuments = regReason.labels
                .zip(regReason.argTypes)
                .map { (label, arg) -> Triple(label.value, arg.name, arg.label) }

            Regulation(
                id = regReason.kind,
                list = insurersAndDocuments
            )
        }
    }

    class Regulation(
        val id: Int,
        /**
         * Insurers paired by position with documents, as <insurer value, document name, document type>
         */
        val list: List<Triple<String, String, String>>
    )
}
