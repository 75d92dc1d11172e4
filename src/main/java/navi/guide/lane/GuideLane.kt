/*
 * Classifies a Lane as one of a fixed set of lane shapes, each a list of directions, and selects a
 * valid variant of that shape when the lane's valid direction is one it lists. guideLaneFor first
 * simplifies the lane's directions. It then takes the first non-valid constant whose list has the
 * same elements, retrying without the u-turn direction if none matches, and asks that constant's
 * makeValid for the variant marked with the valid direction. Each valid variant is built through
 * the private constructor, which reuses its base constant's direction list and sets isValid. When
 * no shape matches, the result is UNKNOWN or an exception, depending on NaviConfig.isEnabled.
 */
package navi.guide.lane

import app.geo.util.hasSameElements
import app.navi.NaviConfig

@Suppress("ClassName")
enum class GuideLane(internal val directions: List<Direction>) {
    /**
     * Lists no directions. guideLaneFor returns it when no shape matches and NaviConfig.isEnabled
     * is false.
     */
    UNKNOWN(emptyList()),
    /**
     * Base shapes override makeValid to map each direction in their own list to a variant; any
     * other direction falls through to the default, which throws.
     */
    STRAIGHT  (listOf(Direction.THROUGH_DIR)) {
        override fun makeValid(validDir: Direction) = when (validDir) {
            Direction.THROUGH_DIR -> STRAIGHT_VALID
            else -> super.makeValid(validDir)
        }
    },
    /**
     * Returned by STRAIGHT.makeValid(THROUGH_DIR); it shares STRAIGHT's direction list but has
     * isValid set to true.
     */
    STRAIGHT_VALID  (STRAIGHT),

    LEFT      (listOf(Direction.LEFT_DIR)) {
        override fun makeValid(validDir: Direction) = when (validDir) {
            Direction.LEFT_DIR -> LEFT_VALID
            else -> super.makeValid(validDir)
        }
    },
    LEFT_VALID      (LEFT),

    RIGHT     (listOf(Direction.RIGHT_DIR)) {
        override fun makeValid(validDir: Direction) = when (validDir) {
            Direction.RIGHT_DIR -> RIGHT_VALID
            else -> super.makeValid(validDir)
        }
    },
    RIGHT_VALID     (RIGHT),

    SLIGHT_LEFT (listOf(Direction.SLIGHT_LEFT_DIR)) {
        override fun makeValid(validDir: Direction) = when (validDir) {
            Direction.SLIGHT_LEFT_DIR -> SLIGHT_LEFT_VALID
            else -> super.makeValid(validDir)
        }
    },
    SLIGHT_LEFT_VALID(SLIGHT_LEFT),

    SLIGHT_RIGHT (listOf(Direction.SLIGHT_RIGHT_DIR)) {
        override fun makeValid(validDir: Direction) = when (validDir) {
            Direction.SLIGHT_RIGHT_DIR -> SLIGHT_RIGHT_VALID
            else -> super.makeValid(validDir)
        }
    },
    SLIGHT_RIGHT_VALID(SLIGHT_RIGHT),

    MERGE_TO_LEFT  (listOf(Direction.MERGE_TO_LEFT_DIR)) {
        override fun makeValid(validDir: Direction) = when (validDir) {
            Direction.MERGE_TO_LEFT_DIR -> MERGE_TO_LEFT_VALID
            else -> super.makeValid(validDir)
        }
    },
    MERGE_TO_LEFT_VALID (MERGE_TO_LEFT),

    MERGE_TO_RIGHT (listOf(Direction.MERGE_TO_RIGHT_DIR)) {
        override fun makeValid(validDir: Direction) = when (validDir) {
            Direction.MERGE_TO_RIGHT_DIR -> MERGE_TO_RIGHT_VALID
            else -> super.makeValid(validDir)
        }
    },
    MERGE_TO_RIGHT_VALID(MERGE_TO_RIGHT),

    U_TURN    (listOf(Direction.REVERSE_DIR)) {
        override fun makeValid(validDir: Direction) = when (validDir) {
            Direction.REVERSE_DIR -> U_TURN_VALID
            else -> super.makeValid(validDir)
        }
    },
    U_TURN_VALID    (U_TURN),

    /**
     * Multi-direction shapes have one variant per listed direction, recording which one is valid;
     * e.g. STRAIGHT_LEFT given LEFT_DIR returns STRAIGHT_LEFT_VALID_LEFT.
     */
    STRAIGHT_LEFT(listOf(Direction.THROUGH_DIR, Direction.LEFT_DIR)) {
        override fun makeValid(validDir: Direction) = when (validDir) {
            Direction.LEFT_DIR -> STRAIGHT_LEFT_VALID_LEFT
            Direction.THROUGH_DIR -> STRAIGHT_LEFT_VALID_STRAIGHT
            else -> super.makeValid(validDir)
        }
    },
    STRAIGHT_LEFT_VALID_STRAIGHT(STRAIGHT_LEFT),
    STRAIGHT_LEFT_VALID_LEFT(STRAIGHT_LEFT),

    STRAIGHT_RIGHT(listOf(Direction.THROUGH_DIR, Direction.RIGHT_DIR)) {
        override fun makeValid(validDir: Direction) = when (validDir) {
            Direction.RIGHT_DIR -> STRAIGHT_RIGHT_VALID_RIGHT
            Direction.THROUGH_DIR -> STRAIGHT_RIGHT_VALID_STRAIGHT
            else -> super.makeValid(validDir)
        }
    },
    STRAIGHT_RIGHT_VALID_STRAIGHT(STRAIGHT_RIGHT),
    STRAIGHT_RIGHT_VALID_RIGHT(STRAIGHT_RIGHT),

    LEFT_RIGHT(listOf(Direction.LEFT_DIR, Direction.RIGHT_DIR)) {
        override fun makeValid(validDir: Direction) = when (validDir) {
            Direction.LEFT_DIR -> LEFT_RIGHT_VALID_LEFT
            Direction.RIGHT_DIR -> LEFT_RIGHT_VALID_RIGHT
            else -> super.makeValid(validDir)
        }
    },
    LEFT_RIGHT_VALID_LEFT(LEFT_RIGHT),
    LEFT_RIGHT_VALID_RIGHT(LEFT_RIGHT),

    STRAIGHT_LEFT_RIGHT(listOf(Direction.THROUGH_DIR, Direction.LEFT_DIR, Direction.RIGHT_DIR)) {
        override fun makeValid(validDir: Direction) = when (validDir) {
            Direction.LEFT_DIR -> STRAIGHT_LEFT_RIGHT_VALID_LEFT
            Direction.RIGHT_DIR -> STRAIGHT_LEFT_RIGHT_VALID_RIGHT
            Direction.THROUGH_DIR -> STRAIGHT_LEFT_RIGHT_VALID_STRAIGHT
            else -> super.makeValid(validDir)
        }
    },
    STRAIGHT_LEFT_RIGHT_VALID_STRAIGHT(STRAIGHT_LEFT_RIGHT),
    STRAIGHT_LEFT_RIGHT_VALID_LEFT(STRAIGHT_LEFT_RIGHT),
    STRAIGHT_LEFT_RIGHT_VALID_RIGHT(STRAIGHT_LEFT_RIGHT),

    STRAIGHT_SLIGHT_LEFT(listOf(Direction.THROUGH_DIR, Direction.SLIGHT_LEFT_DIR)) {
        override fun makeValid(validDir: Direction) = when (validDir) {
            Direction.SLIGHT_LEFT_DIR -> STRAIGHT_SLIGHT_LEFT_VALID_SLIGHT_LEFT
            Direction.THROUGH_DIR -> STRAIGHT_SLIGHT_LEFT_VALID_STRAIGHT
            else -> super.makeValid(validDir)
        }
    },
    STRAIGHT_SLIGHT_LEFT_VALID_STRAIGHT(STRAIGHT_SLIGHT_LEFT),
    STRAIGHT_SLIGHT_LEFT_VALID_SLIGHT_LEFT(STRAIGHT_SLIGHT_LEFT),

    STRAIGHT_SLIGHT_RIGHT(listOf(Direction.THROUGH_DIR, Direction.SLIGHT_RIGHT_DIR)) {
        override fun makeValid(validDir: Direction) = when (validDir) {
            Direction.SLIGHT_RIGHT_DIR -> STRAIGHT_SLIGHT_RIGHT_VALID_SLIGHT_RIGHT
            Direction.THROUGH_DIR -> STRAIGHT_SLIGHT_RIGHT_VALID_STRAIGHT
            else -> super.makeValid(validDir)
        }
    },
    STRAIGHT_SLIGHT_RIGHT_VALID_STRAIGHT(STRAIGHT_SLIGHT_RIGHT),
    STRAIGHT_SLIGHT_RIGHT_VALID_SLIGHT_RIGHT(STRAIGHT_SLIGHT_RIGHT);

    /**
     * Set only by the private constructor, so it is true for every variant and false for base
     * shapes and UNKNOWN.
     */
    internal var isValid = false
        private set

    /**
     * Reads valid.directions while this constant is being built, so each base constant must be
     * declared above its variants for the list to be initialised.
     */
    private constructor(valid: GuideLane) : this(valid.directions) {
        isValid = true
    }

    /**
     * Default for UNKNOWN and all variants. guideLaneFor calls makeValid only after checking that
     * the shape lists the direction, and every base shape handles each direction it lists, so that
     * path never reaches this throw.
     */
    internal open fun makeValid(validDir: Direction): GuideLane {
        throw UnsupportedOperationException(
            if (isValid) "$name is already valid"
            else "$name cannot be made valid with $validDir"
        )
    }

    companion object {
        /**
         * Built once when the companion initialises, after all constants exist. It excludes every
         * variant, so lookups return base shapes or UNKNOWN, the first in declaration order
         * winning.
         */
        private val nonValidValues = enumValues<GuideLane>().filter{ !it.isValid }

        fun guideLaneFor(lane: Lane): GuideLane {
            // Sharp turns and NONE_DIR are folded first, so e.g. [SHARP_LEFT_DIR, NONE_DIR] is
            // compared as [LEFT_DIR, THROUGH_DIR].
            val directions = lane.directions.map(::simplifyDirection)
            val list = directions.toList()
            val validDirection = simplifyDirection(lane.validDirection)

            // A valid u-turn returns U_TURN_VALID before the lane's listed directions are examined
            // at all.
            if (validDirection == Direction.REVERSE_DIR) return U_TURN_VALID

            // find a lane with the same directions
            var guideLane = nonValidValues.firstOrNull { it.directions.hasSameElements(list) }
            // A lane listing a u-turn beside other directions, e.g. [REVERSE_DIR, LEFT_DIR], has
            // no shape listing both, so the second pass drops REVERSE_DIR and compares [LEFT_DIR]
            // instead.
            if (guideLane == null) {
                // not found, try again ignoring the u-turn
                val modifiedList = list.filter { it != Direction.REVERSE_DIR }
                guideLane = nonValidValues.firstOrNull { it.directions.hasSameElements(modifiedList) }
            }

            // The variant is chosen only when the shape lists the valid direction. Otherwise,
            // including when validDirection is UNKNOWN, the base shape is returned with isValid
            // false.
            guideLane = guideLane?.let { lane ->
                // check if this lane has the valid direction
                if (lane.directions.contains(validDirection)) {
                    // make the lane selected if it contains it
                    lane.makeValid(validDirection)
                } else lane
            }

            // The exception message names the lane through Lane.toString.
            if (guideLane == null) {
                if (NaviConfig.isEnabled)
                    throw IllegalStateException("Could not determine GuideLane for $lane")
                else guideLane = UNKNOWN
            }
            return guideLane
        }

        /**
         * Folds directions that have no shape of their own into neighbouring ones; UNKNOWN and all
         * other values pass through unchanged.
         */
        private fun simplifyDirection(d: Direction): Direction =
            when (d) {
                Direction.NONE_DIR -> Direction.THROUGH_DIR
                Direction.SHARP_LEFT_DIR -> Direction.LEFT_DIR
                Direction.SHARP_RIGHT_DIR -> Direction.RIGHT_DIR
                else -> d
            }
    }
}
