/*
 * Holds route settings and waypoints and converts them to and from two protobuf shapes.
 * Messages2.Config is the form that getResponseModel and toByteArray send. Messages2.Options is
 * the form that toProto writes and fromLegacyProto reads. Both directions carry the same four
 * settings plus the waypoint list, so a request read in one shape can be written out in the other.
 * parse and fromProto give the byte and message round trip for Config.
 */
package app.network.response

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.NaviHeaderCodec
import app.proto.messages.Messages2
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.navi.WayPoint

class RouteWithPoisRequest : ProtobufRequest() {

    var routeType = 0
    var vehicleType = 0
    var avoidHighways = false
    var avoidTolls = false
    var avoidFerries = false
    var avoidUnpaved = false
    var showPois = false

    var waypoints: List<WayPoint> = mutableListOf()

    /**
     * Config maps routeType to level, vehicleType to limit, avoidHighways to enabled, avoidUnpaved
     * to verbose and waypoints to tags.
     */
    override fun getResponseModel(): MessageNano =
        Messages2.Config().apply {
            routeType.let { level = it }
            meta = Header(this@RouteWithPoisRequest).createHeader() as Messages2.Header

            avoidHighways.let { enabled = avoidHighways }
            vehicleType.let { limit = it }
            avoidUnpaved.let { verbose = it }

            tags = this@RouteWithPoisRequest.waypoints.map { it.toProto() }.toTypedArray()

        }

    override fun createServerConf(): AbstractServerConf = NaviHeaderCodec()

    // Builds the legacy request message from the same fields.
    fun toProto(): MessageNano =
        Messages2.Options().apply {
            // Options takes routeType in priority and vehicleType in timeout, where Config uses
            // level and limit.
            routeType.let { priority = it }
            metadata = Header(this@RouteWithPoisRequest).createHeader() as Messages2.Header

            avoidHighways.let { enabled = avoidHighways }
            vehicleType.let { timeout = it }
            avoidUnpaved.let { verbose = it }

            items = this@RouteWithPoisRequest.waypoints.map { it.toProto() }.toTypedArray()

        }

    /**
     * Serializes the Config form, so these bytes parse back through parse, not an Options
     * parser.
     */
    fun toByteArray(): ByteArray = MessageNano.toByteArray(getResponseModel())

    companion object {

        // Throws the nano parser's InvalidProtocolBufferNanoException when the data is not a valid
        // Config encoding.
        fun parse(data: ByteArray): RouteWithPoisRequest {
            return fromProto(Messages2.Config.parseFrom(data))
        }

        fun fromProto(protoRequest: Messages2.Config): RouteWithPoisRequest {
            val request = RouteWithPoisRequest()
            protoRequest.let {
                request.avoidHighways = it.enabled
                request.avoidUnpaved = it.verbose
                request.routeType = it.level
                request.vehicleType = it.limit
                request.waypoints = it.tags.map { i -> WayPoint.fromProto(i) }
            }

            return request
        }

        // Reads the Options shape, so a message built by toProto comes back with the same settings
        // and waypoints.
        fun fromLegacyProto(protoRequest: Messages2.Options): RouteWithPoisRequest {
            val request = RouteWithPoisRequest()
            protoRequest.let {
                request.avoidHighways = it.enabled
                request.avoidUnpaved = it.verbose
                request.routeType = it.priority
                request.vehicleType = it.timeout
                request.waypoints = it.items.map { i -> WayPoint.fromProto(i) }
            }

            return request
        }
    }
}
