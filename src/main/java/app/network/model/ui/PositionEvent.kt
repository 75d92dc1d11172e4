/*
 * Maps an id and a position string onto a nano protobuf IdLabel, with the position going into its
 * label field.
 */
package app.network.model.ui

import x.c.e.t.v.message.ProtoMessage
import com.google.protobuf.nano.MessageNano
import app.proto.messages2.Messages.IdLabel

class PositionEvent(
    val id: Int,
    val position: String
) : ProtoMessage {

    override fun toProto(): MessageNano? =
        IdLabel().also {
            it.id = id
            it.label = position
        }
}
