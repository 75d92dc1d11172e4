/*
 * Decodes a Segment payload into GeofencingPoi entries and an optional radius; toString reports
 * the count and radius rather than the entries themselves.
 */
package app.message

import app.gps.model.GeofencingPoi
import app.net.message.ProtobufMessage
import app.poi.model.PoiType
import app.proto.messages2.Messages6.Segment
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import pl.lorletix.libraries.network.model.Coordinates

class GeofencingPoisResponse : ProtobufMessage() {

    private val poiList: MutableList<GeofencingPoi> = mutableListOf()
    var radius: Int = 0

    val pois: List<GeofencingPoi>
        get() = poiList

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val response = Segment.parseFrom(buffer)
        // Each entry's stamp, kind, detail, count and offset become one GeofencingPoi, and poiList
        // is appended to, so repeated parses accumulate.
        poiList.addAll(response.entries.map {
            GeofencingPoi(it.stamp, PoiType(it.kind), Coordinates(it.detail), it.count, it.offset)
        })
        // The radius is overwritten only when the field is present; otherwise it keeps its earlier
        // value, which is 0 on a new instance.
        if (response.hasValue()) {
            radius = response.value
        }
    }

    override fun toString(): String {
        return "GeofencingPoisResponse(poiCount=${poiList.size}, radius=$radius)"
    }
}
