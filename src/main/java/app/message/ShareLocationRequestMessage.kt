/*
 * Sends a location share. communicate builds a Messages3.RecordMessage from a header, the
 * coordinates converted for this request, and the optional send time and label. Equality and
 * hashing look only at coordinates, so two requests with the same coordinates are equal whatever
 * their sentAt or label.
 */
package app.message

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages2
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.Coordinates

data class ShareLocationRequestMessage(
    val coordinates: Coordinates
) : ProtobufRequest() {

    var sentAt: Long? = null
    var label: String? = null

    override suspend fun communicate(): MessageNano {
        return Messages3.RecordMessage().apply {
            header = Header(this@ShareLocationRequestMessage).createHeaderAsync()
            // toMessageForRequest must return a Messages2.GeoPoint here, since any other type
            // makes the cast throw ClassCastException.
            meta = coordinates.toMessageForRequest(this@ShareLocationRequestMessage) as Messages2.GeoPoint
            // A null optional field is skipped, leaving the proto's default. Inside apply, a bare
            // label names the proto's field, which is why the source below is qualified with
            // this@ShareLocationRequestMessage.
            sentAt?.let { timestamp = it }
            // the request's own label is copied into the proto's label
            this@ShareLocationRequestMessage.label?.let { label = it }
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareLocationRequestMessage) return false

        if (coordinates != other.coordinates) return false

        return true
    }

    override fun hashCode(): Int {
        return coordinates.hashCode()
    }

    override fun toString(): String {
        return "ShareLocationRequestMessage"
    }
}
