/*
 * Bundles guide lanes with a distance, destination text and an optional road symbol.
 */
package navi.guide.lane

import app.navigation.route.RoadSymbol

class LaneInstruction(val lanes: List<GuideLane>, val distance: Double, val destination: String, val extraInfo: RoadSymbol?)
