/*
 * Builds the protobuf body for a request that carries one origin location and a list of further
 * locations, sent with a traffic server header. The header meta is filled asynchronously before
 * the coordinates are copied in.
 */
package app.dashboard.messages

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.TrafficServerHeader
import app.net.message.ProtobufRequest
import app.proto.messages.SettingsProto
import com.google.protobuf.nano.MessageNano

class LocationsRequest(val locations: List<Location2>, val location: Location2) : ProtobufRequest() {
    override fun createServerConf(): AbstractServerConf = TrafficServerHeader()

    override suspend fun createSuspendableProtoObject(): MessageNano? {
        val wrapper = SettingsProto.Composite()
        wrapper.info = Header(this).createHeaderAsync() as SettingsProto.Meta?
        wrapper.origin = SettingsProto.Point2().apply {
            // Latitude is written to Y and longitude to X, and the list below uses the same
            // mapping.
            setY(location.lat)
            setX(location.lon)
        }
        // The points array keeps the order of the input list, and an empty list gives an empty
        // array.
        val points = locations.map {
            SettingsProto.Point2().apply {
                setY(it.lat)
                setX(it.lon)
            }
        }
        wrapper.points = points.toTypedArray()
        return wrapper
    }
}
