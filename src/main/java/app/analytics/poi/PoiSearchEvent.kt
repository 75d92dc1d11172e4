/*
 * Reports a POI search as a StatusRecord. The result count goes into status, the entrance source
 * name into message, and the initial-search flag into ok. The POI type name goes into hint.
 */
package app.analytics.poi

import com.google.protobuf.nano.MessageNano
import app.proto.messages2.Messages
import x.c.e.t.v.message.ProtoMessage

class PoiSearchEvent(
    val poiCount: Int,
    val entranceSource: PoiEntranceSource,
    val initialSearch: Boolean,
    val poiType: PoiType
) : ProtoMessage {

    override fun toProto(): MessageNano? = Messages.StatusRecord().apply {
        status = poiCount
        message = entranceSource.name
        ok = initialSearch
        hint = poiType.name
    }
}
