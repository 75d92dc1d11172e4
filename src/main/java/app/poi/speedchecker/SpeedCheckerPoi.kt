package app.poi.speedchecker

import app.poi.PoiType
import app.core.common.gps.model.proto.ProtoSpeedCheckerPoi
import poi.status.PoiStatus
import app.core.common.poi.mapping.toLocation

data class SpeedCheckerPoi(
    override val speedLimit: Int
) : PoiStatus(), SpeedLimitPoi {

    companion object {

        /**
         * id, location and poiType are set after construction, so data-class equality compares
         * only speedLimit.
         */
        fun fromProto(speedChecker: ProtoSpeedCheckerPoi): SpeedCheckerPoi =
            SpeedCheckerPoi(speedChecker.speedLimit).apply {
                id = speedChecker.checkerId
                location = speedChecker.position.toLocation()
                poiType = PoiType.SpeedChecker
            }
    }

}
