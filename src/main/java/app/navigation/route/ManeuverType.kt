/*
 * Enumerates maneuver kinds for straight travel, turns, departures, roundabouts and arrivals.
 */
package app.navigation.route

enum class ManeuverType {
    STRAIGHT,
    TURN_LEFT,
    TURN_RIGHT,
    TURN_SLIGHTLY_RIGHT,
    TURN_SLIGHTLY_LEFT,
    TURN_SHARPLY_RIGHT,
    TURN_SHARPLY_LEFT,
    TURN_BACK,
    DEPART_LEFT,
    DEPART_RIGHT,
    ROUNDABOUT_LEFT,
    ROUNDABOUT_STRAIGHT,
    ROUNDABOUT_RIGHT,
    ROUNDABOUT_UTURN,
    ARRIVE,
    ARRIVE_WAYPOINT,
    ARRIVE_RIGHT,
    ARRIVE_LEFT,
    ROUNDABOUT_DEPART,
    NONE_CONT,
    ;

    /**
     * True only for ROUNDABOUT_LEFT, ROUNDABOUT_STRAIGHT, ROUNDABOUT_RIGHT and ROUNDABOUT_UTURN;
     * ROUNDABOUT_DEPART and every other constant give false.
     */
    fun isRoundAboutDepart(): Boolean {
        return this == ROUNDABOUT_LEFT
                || this == ROUNDABOUT_STRAIGHT
                || this == ROUNDABOUT_RIGHT
                || this == ROUNDABOUT_UTURN
    }
}
