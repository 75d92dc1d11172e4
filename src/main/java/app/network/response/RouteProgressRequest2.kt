/*
 * Builds a Messages2.Measurement that reports progress along a route: header, route id, distance
 * traveled and current location, sent through NaviHeaderCodec.
 */
package app.network.response

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.NaviHeaderCodec
import app.proto.messages.Messages2
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.Coordinates

class RouteProgressRequest2(
    private val routeId: Long,
    private val distanceTraveled: Float,
    private val location: Coordinates
) : ProtobufRequest(){

    override fun getResponseModel(): MessageNano =
        Messages2.Measurement().apply {
            metadata = Header(this@RouteProgressRequest2).createHeader() as Messages2.Header
            // The route id goes into timestamp and the distance into ratio, so a reader has to
            // look under those field names.
            timestamp = routeId
            ratio = distanceTraveled
            range = location.toCoordinatesMessage()
        }

    override fun createServerConf(): AbstractServerConf = NaviHeaderCodec()
}
