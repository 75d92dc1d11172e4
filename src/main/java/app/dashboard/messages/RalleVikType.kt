/*
 * Maps numeric RalleVik kind codes to named types.
 */
package app.dashboard.messages

enum class RalleVikType(
    val type: Int
) {
    ACCIDENT(0),
    ROADWORKS(1),
    ROAD_BLOCKED(2),
    ROAD_ENTRY_BLOCKED(3),
    ROAD_EXIT_BLOCKED(4),
    HEAVY_ROAD_CONGESTION(5),
    DANGER(6),
    IMPEDIMENT(7),
    UNKNOWN(-1);

    companion object {
        /**
         * Searches values() in order, so any code with no match, such as 9, yields UNKNOWN.
         */
        fun findByType(type: Int): RalleVikType {
            return RalleVikType.values().find { it.type == type } ?: RalleVikType.UNKNOWN
        }
    }
}
