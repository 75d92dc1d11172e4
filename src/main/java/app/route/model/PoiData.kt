/*
 * Holds one point of interest on a route and converts it to and from an Event message; it
 * implements Serializable. toProto and fromProto use the same field pairing, so the two directions
 * stay symmetric.
 */
package app.route.model

import app.proto.messages.Messages2
import java.io.Serializable

class PoiData(
    val originalId: Long,
    val startGeometryId: Int,
    val endGeometryId: Int,
    val type: Int,
    val description: String,
    val distanceOnRoute: Float,
    val title: String,
    val subtitle: String,
) : Serializable {
    /**
     * Computed on every read. It returns null, not a default entry, when type has no PoiType, for
     * example type 7.
     */
    val poiType: PoiType?
        get() = PoiType.fromValue(type)

    /**
     * The field pairing here must match fromProto. For example, startGeometryId goes to count and
     * endGeometryId to index; swapping either side would exchange them on a round trip.
     */
    fun toProto(): Messages2.Event {
        val event = Messages2.Event()
        event.timestamp = originalId
        event.count = startGeometryId
        event.index = endGeometryId
        event.state = type
        event.name = description
        event.ratio = distanceOnRoute
        event.label = title
        event.tag = subtitle
        return event
    }

    companion object PoiDataMapper {
        @JvmStatic
        fun fromProto(poiData: Messages2.Event): PoiData {
            return PoiData(
                originalId = poiData.timestamp,
                startGeometryId = poiData.count,
                endGeometryId = poiData.index,
                type = poiData.state,
                description = poiData.name,
                distanceOnRoute = poiData.ratio,
                title = poiData.label,
                subtitle = poiData.tag,
            )
        }
    }
}
