/*
 * Builds a POI info request for one or many POIs: communicate() maps each PoiInfoRequest, in list
 * order, to a Messages6.Counter2 placed under a new header in a Messages6.Record4, and
 * createServerConf() pairs it with a PoiCodec.
 */
package app.network.messages.poi

import app.proto.messages2.Messages6
import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.poi.model.PoiType
import app.poi.alerts.AdvertPoiType
import app.net.codec.AbstractServerConf
import app.net.codec.PoiCodec
import com.google.protobuf.nano.MessageNano

class ObtainListPoiInfoRequestMessage(private val requestList: List<PoiInfoRequest>) : ProtobufRequest() {

    public override suspend fun communicate(): MessageNano? {
        return Messages6.Record4().apply {
            header = Header(this@ObtainListPoiInfoRequestMessage).createHeaderAsync()
            details = requestList.map {
                Messages6.Counter2().apply {
                    stamp = it.poiId
                    kind = it.poiTypeEnum.value
                    // level is written only when an advert type was given; otherwise it keeps
                    // whatever default Counter2 starts with.
                    it.advertPoiType?.let {
                        level = it.value
                    }
                }
            }.toTypedArray()
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return PoiCodec()
    }

    class PoiInfoRequest(
            val poiId: Long,
            val poiTypeEnum: PoiType,
            val advertPoiType: AdvertPoiType? = null
    )

    /**
     * Convenience form for a single POI, which wraps it in a one-element list.
     */
    constructor(poiId: Long, poiTypeEnum: PoiType, advertPoiType: AdvertPoiType? = null)
            : this(listOf(PoiInfoRequest(poiId, poiTypeEnum, advertPoiType)))
}
