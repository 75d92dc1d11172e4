/*
 * Decodes a Messages.Bundle2 and turns its three repeated fields into document, preamble and
 * insurance detail lists through the mapper extension functions.
 */
package app.insurance.query.request

import app.kiosk.mapper.toDocumentData
import app.kiosk.mapper.toInsuranceDetail
import app.kiosk.mapper.toPreambleData
import app.net.message.ProtobufMessage
import app.proto.messages.Messages
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import pl.lorletix.libraries.network.model.kiosk.v2.DocumentData
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceDetail
import pl.lorletix.libraries.network.model.kiosk.v2.PreambleData

class InsuranceOfferDetailsResponse : ProtobufMessage() {

    var documents: List<DocumentData> = listOf()
        private set

    var preambles: List<PreambleData> = listOf()
        private set

    var insuranceDetails: List<InsuranceDetail> = emptyList()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // If parsing throws, all three lists keep their earlier contents.
        val message = Messages.Bundle2.parseFrom(buffer)
        // A null repeated field becomes an empty list, so no property is ever null, and each list
        // is replaced whole on every parse, keeping the message's order.
        documents = message.items?.map { it.toDocumentData() } ?: listOf()
        preambles = message.options?.map { it.toPreambleData() } ?: listOf()
        insuranceDetails = message.parts?.map { it.toInsuranceDetail() } ?: listOf()
    }
}
