/*
 * Speed checker point of interest that carries only a speed limit. fromProto builds it from the
 * proto message, then sets id, location and poiType on the new instance.
 */
package app.poi.speedchecker

import app.poi.PoiType
import app.poi.model.ProtoSpeedCheckerPoi
import poi.status.PoiStatus
import app.geo.toPelnodexLocation

data class SpeedCheckerPoi(
    override val speedLimit: Int
) : PoiStatus(), SpeedLimitPoi {

    companion object {

        fun fromProto(speedChecker: ProtoSpeedCheckerPoi): SpeedCheckerPoi =
            SpeedCheckerPoi(speedChecker.speedLimit).apply {
                id = speedChecker.id
                location = speedChecker.position.toPelnodexLocation()
                poiType = PoiType.SpeedCheckerType
            }
    }

}
