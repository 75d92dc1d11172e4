package route.adapter

import app.navigation.model.LaneInfo
import app.route.model.LaneGroup

class LaneAdapter(val lane: LaneGroup) : LaneInfo {

    /**
     * One pair per direction, in the same order, with the direction value first and the validity
     * flag second.
     */
    override fun getLanes(): List<Pair<Int, Boolean>> {
        return lane.directions.map { it.directionValue to it.isValidFlag }
    }
}
