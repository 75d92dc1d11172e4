/*
 * Presents a LaneGroup as LaneInfo by pairing each direction's code with its validity flag,
 * keeping their order.
 */
package route.adapter

import app.navigation.model.LaneInfo
import app.route.model.LaneGroup

class LaneAdapter(val lane: LaneGroup) : LaneInfo {

    override val lanes: List<Pair<Int, Boolean>>
        get() = lane.directions.map { it.direction to it.isValid }
}
