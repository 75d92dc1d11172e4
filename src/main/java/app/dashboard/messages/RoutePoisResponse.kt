/*
 * Decodes a route reply into three lists of points along the route plus a traffic summary for the
 * city. parseFrom4 clears each list before refilling it from the matching repeated field, so an
 * instance can be reused for a new buffer. The three converters copy proto fields into the
 * dashboard types and turn numeric codes into types through their lookup functions.
 */
package app.dashboard.messages

import app.net.message.ProtobufMessage
import app.proto.messages.SettingsProto
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class RoutePoisResponse : ProtobufMessage() {
    val pois: MutableList<PoiOnRoute2> = mutableListOf()
    /**
     * Null until the first successful parse, then replaced on every parse.
     */
    var cityInfo: TrafficInfoData? = null
    val trafficPois: MutableList<RalleVikOnRoute> = mutableListOf()
    val trafficAreaPois: MutableList<TrafficAreaPoiOnRoute> = mutableListOf()
    
    private fun convertPoi(poiOnRoute: SettingsProto.Gauge): PoiOnRoute2 {
        return PoiOnRoute2(
            poiOnRoute.value,
            poiOnRoute.label,
            poiOnRoute.unit,
            RoutePointType.fromType(poiOnRoute.rank),
        )
    }

    /**
     * A missing extra gives a null location. When extra is present, y comes first and x second, as
     * in the other converters.
     */
    private fun convertRalleVik(ralleVikOnRoute: SettingsProto.Reading): RalleVikOnRoute {
        return RalleVikOnRoute(
            ralleVikOnRoute.score,
            ralleVikOnRoute.label,
            ralleVikOnRoute.unit,
            ralleVikOnRoute.timestamp,
            RalleVikType.findByType(ralleVikOnRoute.trend),
            ralleVikOnRoute.rank,
            ralleVikOnRoute.note,
            ralleVikOnRoute.extra?.let { Location2(it.y, it.x) }
        )
    }

    private fun convertTrafficAreaPoi(trafficAreaPoiOnRoute: SettingsProto.Metric): TrafficAreaPoiOnRoute {
        return TrafficAreaPoiOnRoute(
            trafficAreaPoiOnRoute.score,
            trafficAreaPoiOnRoute.label,
            trafficAreaPoiOnRoute.unit,
            trafficAreaPoiOnRoute.timestamp,
            AreaPoiType.findByType(trafficAreaPoiOnRoute.trend),
            trafficAreaPoiOnRoute.rank,
            trafficAreaPoiOnRoute.note
        )
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // The buffer is parsed before any list is cleared, so a malformed buffer throws and leaves
        // the previous results intact.
        val routePois = SettingsProto.Theme.parseFrom(buffer)
        pois.clear()
        routePois.styles.forEach { pois.add(convertPoi(it)) }
        trafficPois.clear()
        routePois.rules.forEach { trafficPois.add(convertRalleVik(it)) }
        trafficAreaPois.clear()
        routePois.markers.forEach { trafficAreaPois.add(convertTrafficAreaPoi(it)) }
        // Read from settings on every parse, replacing any earlier value.
        cityInfo = TrafficInfoData(
            routePois.settings.offset,
            routePois.settings.min,
            routePois.settings.max
        )
    }
}
