/*
 * Maps a button tap's id, position and button name onto a nano protobuf StringPair, with the
 * position as first and the name as second.
 */
package app.network.model.ui

import x.c.e.t.v.message.ProtoMessage
import com.google.protobuf.nano.MessageNano
import app.proto.messages2.Messages.StringPair

class ButtonTapEvent(
    val id: Int,
    val position: String,
    val buttonName: String
) : ProtoMessage {

    override fun toProto(): MessageNano? =
        StringPair().also {
            it.id = id
            it.first = position
            it.second = buttonName
        }
}
