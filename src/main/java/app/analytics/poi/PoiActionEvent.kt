/*
 * Reports an action on a point of interest as a DetailRecord. The id goes into timestamp and the
 * position into level. The POI type and action are sent by their enum names.
 */
package app.analytics.poi

import com.google.protobuf.nano.MessageNano
import app.proto.messages2.Messages
import x.c.e.t.v.message.ProtoMessage

class PoiActionEvent(
    val id: Long,
    val position: Int,
    val poiType: PoiType,
    val poiAction: PoiAction
) : ProtoMessage {

    override fun toProto(): MessageNano? = Messages.DetailRecord().apply {
        timestamp = id
        level = position
        source = poiType.name
        detail = poiAction.name
    }

}
