/*
 * Turns a Location2 and a route id into a Placement protobuf holding a newly built request header,
 * the route id and a point, and sends it through TrafficServerHeader.
 */
package app.dashboard.messages

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.TrafficServerHeader
import app.net.message.ProtobufRequest
import app.proto.messages.SettingsProto
import com.google.protobuf.nano.MessageNano

class LocationTrafficDataRequest(val location: Location2, val routeId: Long) :
    ProtobufRequest() {
    override suspend fun createSuspendableProtoObject(): MessageNano {
        return SettingsProto.Placement().also {
            it.meta = Header(this).createHeaderAsync()
            // routeId travels in the field set by setValue.
            it.setValue(routeId)
            it.point = SettingsProto.Point2().also { p ->
                p.setY(location.lat)
                p.setX(location.lon)
            }
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return TrafficServerHeader()
    }
}
