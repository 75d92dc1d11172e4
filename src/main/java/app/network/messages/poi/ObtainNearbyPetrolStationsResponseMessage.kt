package app.network.messages.poi

import app.net.message.ProtobufMessage
import app.poi.model.ProtoPetrolStationPoi
import app.proto.messages2.Messages6
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class ObtainNearbyPetrolStationsResponseMessage : ProtobufMessage() {

    val stations = mutableListOf<ProtoPetrolStationPoi>()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val message = Messages6.RequestBatch.parseFrom(buffer)
        // Appends rather than replaces, so parsing twice into the same instance keeps the earlier
        // stations as well.
        stations.addAll(message.entries.map { ProtoPetrolStationPoi(it) })
    }

    override fun toString(): String {
        return "ObtainNerbyPetrolStationWithPricesResponseMessage(poiCount=${stations.size})"
    }
}
