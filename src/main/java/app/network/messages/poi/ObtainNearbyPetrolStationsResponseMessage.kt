/*
 * Parses a Messages6.RequestBatch reply into petrol station objects, with one
 * ProtoPetrolStationPoi2 per entry, and keeps them in stations.
 */
package app.network.messages.poi

import app.net.message.ProtobufMessage
import app.poi.model.ProtoPetrolStationPoi2
import app.proto.messages2.Messages6
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class ObtainNearbyPetrolStationsResponseMessage : ProtobufMessage() {

    /**
     * Parsing appends to this list and does not clear it, so calling parseFrom4 twice on one
     * instance keeps both batches, and an empty batch leaves the list unchanged.
     */
    val stations = mutableListOf<ProtoPetrolStationPoi2>()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val message = Messages6.RequestBatch.parseFromBytes(buffer)
        stations.addAll(message.entries.map { ProtoPetrolStationPoi2(it) })
    }

    override fun toString(): String {
        return "ObtainNerbyPetrolStationWithPricesResponseMessage(poiCount=${stations.size})"
    }
}
