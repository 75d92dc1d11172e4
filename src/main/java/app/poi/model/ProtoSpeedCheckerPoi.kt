/*
 * Builds a speed-checker entry from a Messages6.Sample3 message, taking id from timestamp,
 * position from payload and speedLimit from priority.
 */
package app.poi.model

import app.proto.messages2.Messages6
import pl.lorletix.libraries.network.model.Coordinates

data class ProtoSpeedCheckerPoi(
    val id: Long,
    val position: Coordinates,
    val speedLimit: Int
) {
    constructor(speedChecker: Messages6.Sample3) : this(
        id = speedChecker.timestamp,
        position = Coordinates(speedChecker.payload),
        speedLimit = speedChecker.priority
    )
}
