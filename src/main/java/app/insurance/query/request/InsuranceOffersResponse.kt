/*
 * Decodes a Messages.Config into an offer status, offer rankings, vehicle data, documents and a
 * coverage kind. Each property has a private setter, so only parseFrom4 changes it, and until a
 * parse succeeds it keeps its default: UNKNOWN, empty lists, an empty VehicleData and BASIC.
 */
package app.insurance.query.request

import app.kiosk.mapper.toDocumentData
import app.kiosk.mapper.toInsuranceOfferRanking
import app.kiosk.mapper.OfferKind
import app.kiosk.mapper.OfferKind.Companion.toOfferKind
import app.kiosk.mapper.OfferStatus
import app.kiosk.mapper.toVehicleData
import app.net.message.ProtobufMessage
import app.proto.messages.Messages
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import pl.lorletix.libraries.network.model.kiosk.v2.DocumentData
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import pl.lorletix.libraries.network.model.kiosk.v2.VehicleData
import pl.lorletix.libraries.utils.kotlin.orDefault

class InsuranceOffersResponse : ProtobufMessage() {

    var source: OfferStatus = OfferStatus.UNKNOWN
        private set

    var rankings: List<InsuranceOfferRanking> = listOf()
        private set

    var vehicle: VehicleData = VehicleData()
        private set

    var documents: List<DocumentData> = listOf()
        private set

    var coverageType: OfferKind = OfferKind.BASIC
        private set

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // Parsing happens first, so when the bytes are invalid the exception leaves every property
        // at its earlier value.
        val message = Messages.Config.parseFrom(buffer)

        source = OfferStatus.fromValue(message.mode)

        // Null repeated fields turn into empty lists, so rankings and documents are never null.
        rankings = message.ranges?.map { it.toInsuranceOfferRanking() } ?: listOf()
        // A missing source message falls back to a fresh empty VehicleData through orDefault, so
        // vehicle stays non-null.
        vehicle = message.source?.toVehicleData().orDefault(VehicleData())
        documents = message.args?.map { it.toDocumentData() } ?: listOf()
        // coverageType is replaced on every successful parse by the kind that toOfferKind maps
        // from version.
        coverageType = message.version.toOfferKind()
    }
}
