/*
 * Turns numeric instruction codes into ManeuverType values. mapInstruction picks a table by type,
 * and the turn, continue and roundabout tables then pick a direction by a modifier from 1 to 8;
 * unlisted codes fall back to a default rather than fail.
 */
package app.geo.util

import app.navigation.route.ManeuverType

object InstructionMapper {
    /**
     * Keeps only the side of the move: modifiers 2, 4 and 5 all give DEPART_RIGHT, 6 to 8 give
     * DEPART_LEFT, and unknown modifiers give NONE_CONT.
     */
    private fun mapContinueDirection(modifier: Int): ManeuverType {
        return when (modifier) {
            1 -> ManeuverType.TURN_BACK
            2 -> ManeuverType.DEPART_RIGHT
            3 -> ManeuverType.STRAIGHT
            4 -> ManeuverType.DEPART_RIGHT
            5 -> ManeuverType.DEPART_RIGHT
            6 -> ManeuverType.DEPART_LEFT
            7 -> ManeuverType.DEPART_LEFT
            8 -> ManeuverType.DEPART_LEFT
            else -> ManeuverType.NONE_CONT
        }
    }
    /**
     * Unlike the other tables, an unknown modifier here gives ROUNDABOUT_STRAIGHT instead of
     * NONE_CONT.
     */
    private fun mapRoundaboutDirection(modifier: Int): ManeuverType {
        return when (modifier) {
            1 -> ManeuverType.ROUNDABOUT_UTURN
            2 -> ManeuverType.ROUNDABOUT_RIGHT
            3 -> ManeuverType.ROUNDABOUT_STRAIGHT
            4 -> ManeuverType.ROUNDABOUT_RIGHT
            5 -> ManeuverType.ROUNDABOUT_RIGHT
            6 -> ManeuverType.ROUNDABOUT_LEFT
            7 -> ManeuverType.ROUNDABOUT_LEFT
            8 -> ManeuverType.ROUNDABOUT_LEFT
            else -> ManeuverType.ROUNDABOUT_STRAIGHT
        }
    }
    /**
     * This is the only table that keeps the sharp, normal and slight grades of a turn.
     */
    private fun mapTurnDirection(modifier: Int): ManeuverType {
        return when (modifier) {
            1 -> ManeuverType.TURN_BACK
            2 -> ManeuverType.TURN_SHARPLY_RIGHT
            3 -> ManeuverType.STRAIGHT
            4 -> ManeuverType.TURN_RIGHT
            5 -> ManeuverType.TURN_SLIGHTLY_RIGHT
            6 -> ManeuverType.TURN_SLIGHTLY_LEFT
            7 -> ManeuverType.TURN_LEFT
            8 -> ManeuverType.TURN_SHARPLY_LEFT
            else -> ManeuverType.NONE_CONT
        }
    }
    /**
     * Maps an instruction type and its direction modifier to a [ManeuverType].
     */
    fun mapInstruction(type: Int, modifier: Int): ManeuverType {
        // Example: type 0 with modifier 7 gives TURN_LEFT. Types 1 and 5 share the continue table,
        // and types 2, 3 and 6 ignore the modifier.
        return when (type) {
            0 -> mapTurnDirection(modifier)
            1 -> mapContinueDirection(modifier)
            2 -> ManeuverType.ARRIVE
            3 -> ManeuverType.NONE_CONT
            4 -> mapRoundaboutDirection(modifier)
            5 -> mapContinueDirection(modifier)
            6 -> ManeuverType.ROUNDABOUT_DEPART
            else -> ManeuverType.NONE_CONT
        }
    }
}
