/*
 * Holds shared string keys for route and road properties, plus the names of two speed layers.
 */
package app.map.area

object RouteParams {
	const val navigationRoute = "navigation_route"
	const val road = "road"
	const val maxSpeed = "maxspeed"
	const val speed = "speed"
	const val regularOsmId = "regular_osm_id"
	const val oneway = "oneway"
	const val priority = "priority"
	val speedLayers = arrayOf(
		"ways-speed",
		"polygons-speed"
	)
}
