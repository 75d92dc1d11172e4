/*
 * Groups a user speed, a speed limit, the related speed-limit POI and a correct-speed flag.
 */
package app.map.identity

import app.poi.speedchecker.SpeedLimitPoi

class SpeedPoiInfo(
    val userSpeed: Int,
    val speedLimit: Int,
    val poi: SpeedLimitPoi,
    val isCorrectSpeed: Boolean
)
