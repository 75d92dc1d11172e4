/*
 * Maps integer road codes to constants; only DK sets namePrefix and ttsPrefix, and all others keep
 * empty strings.
 */
package app.poi.alerts

enum class RoadType(val value: Int, val namePrefix: String = "", val ttsPrefix: String = "") {
    UNKNOWN_ROAD_TYPE(0),
    DK(1, namePrefix = "DK", ttsPrefix = "Droga krajowa "),
    S(2),
    A(3),
    DP(4),
    DG(5),
    DW(6);

    companion object {
        fun fromValue(value: Int): RoadType = RoadType.values().firstOrNull { it.value == value } ?: UNKNOWN_ROAD_TYPE
    }
}
