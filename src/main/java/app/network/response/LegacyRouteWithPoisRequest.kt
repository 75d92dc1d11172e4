/*
 * Maps route settings and waypoints onto a Messages2.Options protobuf and back. getResponseModel
 * fills the message from the mutable fields and a header built from this request, with
 * NaviHeaderCodec as its server config. fromProto copies an Options message into a fresh instance.
 */
package app.network.response

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.NaviHeaderCodec
import app.proto.messages.Messages2
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.navi.WayPoint

@Deprecated("Nowy request RouteWithPoisRequest")
class LegacyRouteWithPoisRequest : ProtobufRequest() {

    var routeType = 0
    var vehicleType = 0
    var avoidHighways = false
    var avoidTolls = false
    var avoidFerries = false
    var avoidUnpaved = false
    var showPois = false

    var waypoints: List<WayPoint> = mutableListOf()

    /**
     * Proto field names differ from the request fields: routeType goes to priority, vehicleType to
     * timeout, avoidHighways to enabled and avoidUnpaved to verbose.
     */
    override fun getResponseModel(): MessageNano =
        Messages2.Options().apply {
            routeType.let { priority = it }
            metadata = Header(this@LegacyRouteWithPoisRequest).createHeader() as Messages2.Header

            avoidHighways.let { enabled = avoidHighways }
            vehicleType.let { timeout = it }
            avoidUnpaved.let { verbose = it }

            items = this@LegacyRouteWithPoisRequest.waypoints.map { it.toProto() }.toTypedArray()

        }

    override fun createServerConf(): AbstractServerConf = NaviHeaderCodec()

    companion object {
        // Reverses getResponseModel for those four settings and the waypoints; other fields keep
        // their defaults, false or 0.
        fun fromProto(protoRequest: Messages2.Options): LegacyRouteWithPoisRequest {
            val request = LegacyRouteWithPoisRequest()
            protoRequest.let {
                request.avoidHighways = it.enabled
                request.avoidUnpaved = it.verbose
                request.routeType = it.priority
                request.vehicleType = it.timeout
                // Waypoint order follows the items array, and an empty array gives an empty list.
                request.waypoints = it.items.map { i -> WayPoint.fromProto(i) }
            }

            return request
        }
    }
}
