/*
 * Holds one signboard point of interest built from its proto message. fromProto passes the message
 * fields to the constructor, some under other names such as role, titleMessage and iconId, then
 * sets poiType, location and id on the new instance. polygons exposes the single polygon as a
 * one-element array.
 */
package app.core.common.poi.items

import app.poi.PoiType
import app.gps.model.Polygon2
import app.poi.model.ProtoSignboardPoi
import poi.status.PoiStatus
import app.geo.toPelnodexLocation

/**
 * travelTime is the only parameter without a default, so every caller must pass it, even as null.
 */
data class SignboardPoi(
    val messageId: Long = 0,
    val signboardName: String = "",
    val polygon: Polygon2 = Polygon2(),
    val orientation: String = "",
    override val signboardRole: String = "",
    override val title: String = "",
    override val message: String = "",
    override val imageId: Int = 0,
    override val travelTime: Int?
) : PoiStatus(), PoiDetails {

    /**
     * A new array is built on each read; its one element is never null here, though the element
     * type allows null.
     */
    override val polygons: Array<Polygon2?> get() = arrayOf(polygon)

    companion object {

        fun fromProto(protoSignboardPoi: ProtoSignboardPoi): SignboardPoi =
            SignboardPoi(
                messageId = protoSignboardPoi.messageId,
                signboardName = protoSignboardPoi.signboardName,
                polygon = protoSignboardPoi.polygon,
                orientation = protoSignboardPoi.orientation,
                signboardRole = protoSignboardPoi.role,
                title = protoSignboardPoi.titleMessage,
                message = protoSignboardPoi.eventMessage,
                imageId = protoSignboardPoi.iconId,
                travelTime = protoSignboardPoi.travelTime
            ).apply {
                // poiType, location and id are not constructor parameters, so apply assigns them
                // on the instance after it is built.
                poiType = PoiType.SignboardType
                location = protoSignboardPoi.coordinates.toPelnodexLocation()
                id = protoSignboardPoi.signboardId
            }
    }

}
