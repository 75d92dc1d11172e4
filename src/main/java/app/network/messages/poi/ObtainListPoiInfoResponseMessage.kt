/*
 * Reads the POI info reply: it parses a Messages6.Group2 and appends one PoiExtraInfo per item, in
 * order, to poiInfos, taking sequence as the id, priority via AdvertPoiType.valueOf as the type
 * and tag as the data.
 */
package app.network.messages.poi

import app.proto.messages2.Messages6
import app.net.message.ProtobufMessage
import app.poi.model.PoiExtraInfo
import app.poi.model.PoiType
import app.poi.alerts.AdvertPoiType
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class ObtainListPoiInfoResponseMessage : ProtobufMessage() {
    /**
     * Filled only by parseFrom and never cleared between calls.
     */
    val poiInfos = ArrayList<PoiExtraInfo>()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        Messages6.Group2.parseFrom(buffer).items.forEach {
            val poiId = it.sequence
            val type = AdvertPoiType.valueOf(it.priority)
            val data = it.tag
            poiInfos += PoiExtraInfo(poiId, type, data)
        }
    }

    class PoiInfo(val id: Long, val poi: PoiType, val advertPoiType: AdvertPoiType?, val data: String?)
}
