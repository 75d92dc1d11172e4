/*
 * Deprecated request asking for extra info on a list of POIs: communicate() puts a new header and
 * one Messages6.Pair2 per requested POI into a Messages6.SectionList, which is sent through a
 * PoiCodec.
 */
package app.network.messages.poi

import app.proto.messages2.Messages6
import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.poi.model.PoiExtraInfoRequest
import app.net.codec.AbstractServerConf
import app.net.codec.PoiCodec
import com.google.protobuf.nano.MessageNano

@Deprecated(
    message = "Używać ObtainListPoiInfoRequestMessage"
)
class ObtainListPoiExtraInfoRequestMessage(val poiExtraInfoRequestList: List<PoiExtraInfoRequest>) : ProtobufRequest(
) {

    public override suspend fun communicate(): MessageNano? {
        return Messages6.SectionList().apply {
            head = Header(this@ObtainListPoiExtraInfoRequestMessage).createHeaderAsync()
            // The lambda runs for each index from 0 until size, so the sections keep the input
            // order; an empty list gives an empty array.
            sections = Array(poiExtraInfoRequestList.size) {
                Messages6.Pair2().apply {
                        stamp = poiExtraInfoRequestList[it].poiId
                        kind = poiExtraInfoRequestList[it].advertPoiType.value
                }
            }
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return PoiCodec()
    }
}
