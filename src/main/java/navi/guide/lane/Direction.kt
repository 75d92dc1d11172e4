/*
 * Maps integer direction codes to enum constants, each carrying a display symbol that toString
 * returns instead of the constant's name; fromValue scans every constant for a matching code.
 */
package navi.guide.lane

enum class Direction(val value: Int, val symbol: String)   {
    UNKNOWN            (-1, "?"),
    LEFT_DIR            (0, "\u21B0"),
    SLIGHT_LEFT_DIR     (1, "\u2196"),
    SHARP_LEFT_DIR      (2, "SHARP_LEFT"),
    THROUGH_DIR         (3, "\u2191"),
    RIGHT_DIR           (4, "\u21B1"),
    SLIGHT_RIGHT_DIR    (5, "\u2197"),
    SHARP_RIGHT_DIR     (6, "SHARP_RIGHT"),
    REVERSE_DIR         (7, "\u21B6"),
    MERGE_TO_LEFT_DIR   (8, "\u21D6"),
    MERGE_TO_RIGHT_DIR  (9, "\u21D7"),
    NONE_DIR            (10, "\u2022");

    override fun toString(): String = symbol

    companion object {
        /**
         * Codes with no matching constant, such as 11, yield UNKNOWN instead of throwing.
         */
        fun fromValue(value: Int): Direction =
            enumValues<Direction>().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
