/*
 * Maps every GuideLane value to a drawable resource id from the core R class, so each lane state
 * can be drawn as its own icon. The file-level JvmName lets Java callers reach the extension as a
 * static ManeuverIcons.iconResource(lane) call.
 */
@file:JvmName("ManeuverIcons")

package app.navi.topguide

import navi.guide.lane.GuideLane
import pl.lorletix.pelnodex.mobi.android.core.R

/**
 * The when has no else branch, so the compiler accepts it only while every GuideLane value has a
 * branch, and adding a new value stops the build until it is mapped here.
 */
fun GuideLane.iconResource(): Int =
    when (this) {
        // UNKNOWN gets the generic info icon instead of a lane arrow.
        GuideLane.UNKNOWN -> R.drawable.info_icon
        GuideLane.STRAIGHT -> R.drawable.straight
        // Single-direction lanes come in pairs, a plain value and a _VALID value, each with its
        // own drawable named the same way.
        GuideLane.STRAIGHT_VALID -> R.drawable.straight_valid
        GuideLane.LEFT -> R.drawable.left
        GuideLane.LEFT_VALID -> R.drawable.left_valid
        GuideLane.RIGHT -> R.drawable.right
        GuideLane.RIGHT_VALID -> R.drawable.right_valid
        GuideLane.SLIGHT_LEFT -> R.drawable.slight_left
        GuideLane.SLIGHT_LEFT_VALID -> R.drawable.slight_left_valid
        GuideLane.SLIGHT_RIGHT -> R.drawable.slight_right
        GuideLane.SLIGHT_RIGHT_VALID -> R.drawable.slight_right_valid
        GuideLane.MERGE_TO_LEFT -> R.drawable.merge_to_left
        GuideLane.MERGE_TO_LEFT_VALID -> R.drawable.merge_to_left_valid
        GuideLane.MERGE_TO_RIGHT -> R.drawable.merge_to_right
        GuideLane.MERGE_TO_RIGHT_VALID -> R.drawable.merge_to_right_valid
        GuideLane.U_TURN -> R.drawable.u_turn
        GuideLane.U_TURN_VALID -> R.drawable.u_turn_valid
        // Combined lanes have a plain drawable plus one _VALID_ drawable per direction it
        // contains; for example, STRAIGHT_LEFT_VALID_LEFT resolves to straight_left_valid_left.
        GuideLane.STRAIGHT_LEFT -> R.drawable.straight_left
        GuideLane.STRAIGHT_LEFT_VALID_STRAIGHT -> R.drawable.straight_left_valid_straight
        GuideLane.STRAIGHT_LEFT_VALID_LEFT -> R.drawable.straight_left_valid_left
        GuideLane.STRAIGHT_RIGHT -> R.drawable.straight_right
        GuideLane.STRAIGHT_RIGHT_VALID_STRAIGHT -> R.drawable.straight_right_valid_straight
        GuideLane.STRAIGHT_RIGHT_VALID_RIGHT -> R.drawable.straight_right_valid_right
        GuideLane.LEFT_RIGHT -> R.drawable.left_right
        GuideLane.LEFT_RIGHT_VALID_LEFT -> R.drawable.left_right_valid_left
        GuideLane.LEFT_RIGHT_VALID_RIGHT -> R.drawable.left_right_valid_right
        // The three-direction lane follows the same pattern with three _VALID_ variants, one per
        // contained direction.
        GuideLane.STRAIGHT_LEFT_RIGHT -> R.drawable.straight_left_right
        GuideLane.STRAIGHT_LEFT_RIGHT_VALID_STRAIGHT -> R.drawable.straight_left_right_valid_straight
        GuideLane.STRAIGHT_LEFT_RIGHT_VALID_LEFT -> R.drawable.straight_left_right_valid_left
        GuideLane.STRAIGHT_LEFT_RIGHT_VALID_RIGHT -> R.drawable.straight_left_right_valid_right
        GuideLane.STRAIGHT_SLIGHT_LEFT -> R.drawable.straight_slight_left
        GuideLane.STRAIGHT_SLIGHT_LEFT_VALID_STRAIGHT -> R.drawable.straight_slight_left_valid_straight
        GuideLane.STRAIGHT_SLIGHT_LEFT_VALID_SLIGHT_LEFT -> R.drawable.straight_slight_left_valid_slight_left
        GuideLane.STRAIGHT_SLIGHT_RIGHT -> R.drawable.straight_slight_right
        GuideLane.STRAIGHT_SLIGHT_RIGHT_VALID_STRAIGHT -> R.drawable.straight_slight_right_valid_straight
        GuideLane.STRAIGHT_SLIGHT_RIGHT_VALID_SLIGHT_RIGHT -> R.drawable.straight_slight_right_valid_slight_right
    }
