package app.navigation.route

import java.io.Serializable

class TrafficInfo(val geometryId: Int, val speed: Int, val congestionType: CongestionLevel) : Serializable {

    /**
     * Maps the raw code through CongestionLevel.fromIndex. The two-argument form uses UNKNOWN.
     */
    constructor(geometryId: Int, speed: Int, congestionType: Int) :
        this(geometryId, speed, CongestionLevel.Companion.fromIndex(congestionType))

    constructor(geometryId: Int, speed: Int) : this(geometryId, speed, CongestionLevel.UNKNOWN)
}
