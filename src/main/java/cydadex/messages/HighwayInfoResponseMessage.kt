/*
 * Decodes a Segments reply into four collections: highways and vehicle types looked up from
 * numeric ids, a country map, and HighwayNode objects built from shapes.
 */
package cydadex.messages

import app.gps.model.HighwayNode
import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8
import app.roadservice.model.Highway
import app.roadservice.model.VehicleType2
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class HighwayInfoResponseMessage : ProtobufMessage() {
    var highways: MutableList<Highway> = mutableListOf()

    var vehicleTypes: MutableList<VehicleType2> = mutableListOf()

    var countries: Map<String, String> = mapOf()

    var nodes: MutableList<HighwayNode> = mutableListOf()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        val response = Messages8.Segments.parseFromBytes(buffer)

        // Each list is cleared first, so a second parseFrom call replaces the earlier results
        // instead of appending to them.
        highways.clear()
        for (id in response.firstIds) {
            highways.add(Highway.findByValue(id))
        }
        vehicleTypes.clear()
        for (id in response.secondIds) {
            vehicleTypes.add(VehicleType2.findByValue(id))
        }
        // Each segment's value becomes the map key and its key the map value, so if two segments
        // share a value, the later one wins.
        countries = response.segments.map { Pair(it.value, it.key) }.toMap()
        nodes.clear()
        for (node in response.shapes) {
            nodes.add(HighwayNode(node))
        }
    }
}
