/*
 * Holds a road hazard point's id, position, course, speed, hazard type, update time, radius and
 * working flag. It is filled directly or from a Messages6.Record5 message.
 */
package app.poi.model

import app.proto.messages2.Messages6
import pl.lorletix.libraries.network.model.Coordinates

data class ProtoMotilePoi(
    val id: String,
    val coordinates: Coordinates,
    val course: Int,
    val speed: Int,
    val highwayPoiType: RoadHazardType,
    val updateTime: Long,
    val radius: Int,
    val working: Boolean
) {

    /**
     * Renames message fields: width becomes course, height becomes speed and size becomes radius.
     * The numeric mode is turned into a RoadHazardType through RoadHazardType.fromValue.
     */
    constructor(highwayPoi: Messages6.Record5) : this(
        id = highwayPoi.label,
        coordinates = Coordinates(highwayPoi.detail),
        course = highwayPoi.width,
        speed = highwayPoi.height,
        highwayPoiType = RoadHazardType.fromValue(highwayPoi.mode),
        updateTime = highwayPoi.timestamp,
        radius = highwayPoi.size,
        working = highwayPoi.enabled
    )

}
