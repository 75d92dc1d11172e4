/*
 * Builds a Messages2.Sample request that reports progress along a route. It holds a header, the
 * current location, the distance traveled and the route id, and uses a NaviHeaderCodec server
 * configuration.
 */
package app.network.response

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.NaviHeaderCodec
import app.net.message.ProtobufRequest
import com.google.protobuf.nano.MessageNano
import app.proto.messages.Messages2
import pl.lorletix.libraries.network.model.Coordinates

class RouteProgressRequest(
        val routeId: Long,
        private val distanceTraveled: Float,
        private val location: Coordinates
) : ProtobufRequest() {
    override fun getResponseModel(): MessageNano {
            val proto = Messages2.Sample()
            proto.header = Header(this).createHeader() as Messages2.Header
            proto.reading = location.toCoordinatesMessage()
            // distanceTraveled is stored in the scale field, and routeId in the timestamp field.
            proto.setScale(distanceTraveled)
            proto.setTimestamp(routeId)
            return proto
        }

    override fun createServerConf(): AbstractServerConf = NaviHeaderCodec()
}
