package map.layers

/**
 * Ids of the map style's layers that NaviSpeedLimitProvider queries for the speed limit under the
 * car: the road lines carrying "maxspeed" and the speed zone polygons carrying "speed" and
 * "priority".
 */
object LayersConstants {
    val SPEED_LAYERS = arrayOf("speed_limit_lines", "speed_limit_zones")
}
