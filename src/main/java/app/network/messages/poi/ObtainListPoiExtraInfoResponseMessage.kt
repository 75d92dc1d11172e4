/*
 * Deprecated reader for the extra-info reply: it parses a Messages6.ItemList2 and converts each
 * item into a PoiExtraInfo appended to extraInfos.
 */
package app.network.messages.poi

import app.proto.messages2.Messages6
import app.net.message.PassthroughMessage
import app.poi.model.PoiExtraInfo
import app.poi.alerts.AdvertPoiType
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

@Deprecated(
    message = "Używać ObtainListPoiInfoResponseMessage"
)
class ObtainListPoiExtraInfoResponseMessage : PassthroughMessage() {
    val extraInfos = ArrayList<PoiExtraInfo>()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        val sectionList = Messages6.ItemList2.parseFrom(buffer)
        sectionList.items.forEach {
            // Each item maps stamp to the POI id, priority through AdvertPoiType.valueOf to the
            // type, and label to the data string.
            val poiId = it.stamp
            val type = AdvertPoiType.valueOf(it.priority)
            val data = it.label
            extraInfos += PoiExtraInfo(poiId, type, data)
        }
    }
}
