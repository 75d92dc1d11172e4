/*
 * Holds coordinates and a timestamp and converts them into a Messages6.Detail protobuf, nesting
 * the message the coordinates build for the traffic POI inform request type.
 */
package x.c.e.t.v.location

import app.net.message.MessageType
import app.device.Clock2
import app.proto.messages2.Messages6
import com.google.protobuf.nano.MessageNano
import java.io.Serializable
import pl.lorletix.libraries.network.model.Coordinates

class LocationUpdate @JvmOverloads constructor(
    var coordinates: Coordinates,
    var time: Long = Clock2.getServerTime() / 1000
) : Serializable {

    @Suppress("unused")
    constructor() : this(Coordinates(), 0)

    fun toProto(): MessageNano {
        return Messages6.Detail().apply {
            timestamp = time
            location = coordinates.toMessageForType(MessageType.TRAFFIC_POIS_INFORM_REQUEST_MESSAGE) as Messages6.Header3
        }
    }
}
