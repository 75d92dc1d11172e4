/*
 * Converts an offer reference with its type, and optionally the user's position, into a
 * Messages.TimedPayload protobuf.
 */
package x.c.e.t.v.message.impl

import app.net.message.MessageType
import x.c.e.t.v.message.ProtoMessage
import app.proto.messages2.Messages
import app.proto.messages2.Messages2
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.Coordinates

class OfferMessage(val offerId: Long, val type: String, val userPosition: Coordinates?) : ProtoMessage {

    override fun toProto(): MessageNano? {
        return Messages.TimedPayload().apply {
            timestamp = offerId
            source = type
            // Without a position, extra stays unassigned; otherwise the analytics message is cast
            // to GeoPoint, which throws if it is another type.
            userPosition?.let {
                extra = it.toMessageForType(MessageType.ANALYTICS_PROTO_REQUEST_MESSAGE) as Messages2.GeoPoint
            }
        }
    }
}
