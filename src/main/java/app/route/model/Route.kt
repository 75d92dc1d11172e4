/*
 * Holds one route (geometry bytes, totals, steps, leg ends, traffic, POIs and lanes) in read-only
 * properties and serializes it as a nano-protobuf SensorSample. toProto maps each field onto a
 * generically named proto field and converts each list element through that element's own toProto.
 * toByteArray encodes that message. fromBytes reverses the path by parsing a SensorSample and
 * calling the fromProto extension, so both directions must keep the same field pairing.
 */
package app.route.model

import app.proto.messages.Messages2
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import java.io.Serializable

class Route constructor(routeId: Long = 0, geometry: ByteArray, distance: Float, duration: Float, weight: Float, weightName: String, routeSteps: List<RouteStep2>, legEnds: IntArray, traffic: List<TrafficCongestionData>, areaPoiData: List<PoiData>, lanes: List<RouteStep>) : Serializable {
    /**
     * ID of route
     */
    val routeId: Long

    /**
     * Geometry of route
     */
    val geometry: ByteArray

    /**
     * Distance of route
     */
    val distance: Float

    /**
     * Duration of route
     */
    val duration: Float

    /**
     * Route weight
     */
    val weight: Float

    /**
     * Name of weight
     */
    val weightName: String

    /**
     * Steps of route
     */
    val routeSteps: List<RouteStep2>

    /**
     * Leg ends
     */
    val legEnds: IntArray

    /**
     * Traffic congestion data
     */
    val traffic: List<TrafficCongestionData>

    /**
     * Points of interest list
     */
    val areaPoiData: List<PoiData>

    /**
     * Lanes list
     */
    val lanes: List<RouteStep>

    init {
        this.routeId = routeId
        this.geometry = geometry
        this.distance = distance
        this.duration = duration
        this.weight = weight
        this.weightName = weightName
        this.routeSteps = routeSteps
        this.legEnds = legEnds
        this.traffic = traffic
        this.areaPoiData = areaPoiData
        this.lanes = lanes
    }

    /**
     * Returns a new list, so adding or removing items leaves routeSteps untouched, but the
     * RouteStep2 objects themselves are shared.
     */
    fun copyRouteSteps(): List<RouteStep2> {
        return ArrayList(routeSteps)
    }

    fun toProto(): Messages2.SensorSample {
        val proto = Messages2.SensorSample()
        proto.payload = geometry
        // Proto field names do not match route meanings: scaleX carries distance, scaleY duration,
        // scaleZ weight, and timestamp below carries routeId.
        proto.scaleX = distance
        proto.scaleY = duration
        proto.scaleZ = weight
        proto.label = weightName
        proto.waypoints = routeSteps.map { it.toProto() }.toTypedArray()
        // The array is assigned by reference, so the proto and this route share the same leg-end
        // array.
        proto.codes = legEnds
        proto.timestamp = routeId
        proto.markers = traffic.map { it.toProto() }.toTypedArray()
        proto.segments = areaPoiData.map { it.toProto() }.toTypedArray()
        proto.calibrations = lanes.map { it.toProto() }.toTypedArray()
        return proto
    }

    fun toByteArray(): ByteArray {
        return MessageNano.toByteArray(this.toProto())
    }

    companion object {

        /**
         * Throws InvalidProtocolBufferNanoException when the bytes do not parse as a SensorSample.
         */
        @Throws(InvalidProtocolBufferNanoException::class)
        fun fromBytes(data:ByteArray?):Route{
            return Messages2.SensorSample.parseFrom(data).fromProto()
        }
    }

}
