/*
 * Wraps a single offer count in a Messages.CounterRecord protobuf, copying it unchanged into the
 * counter field.
 */
package x.c.e.t.v.message.impl

import x.c.e.t.v.message.ProtoMessage
import app.proto.messages2.Messages
import com.google.protobuf.nano.MessageNano

class OffersCountMessage(val offersCount: Int) : ProtoMessage {

    override fun toProto(): MessageNano? {
        return Messages.CounterRecord().apply {
            counter = offersCount
        }
    }
}
