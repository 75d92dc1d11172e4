/*
 * Pulls a bracketed road symbol out of a street string and classifies a road number into a red or
 * yellow symbol by its leading letter and digit count.
 */
package app.navigation.route

import app.navi.NaviConfig

class RoadSymbol(
    val name: String,
    val color: RoadSymbolColor,
) {
    enum class RoadSymbolColor {
        RED,
        YELLOW,
    }

    companion object {
        /**
         * Takes the text between the first "[" and the next "]", trimmed; a missing bracket or
         * blank content yields null, so "Main St [ A4 ]" gives "A4".
         */
        fun normalize(string: String): String? {
            return string
                .substringAfter("[", "")
                .substringBefore("]", "")
                .trim()
                .ifBlank { null }
        }

        fun split(string: String): Pair<String?, String> {
            val normalizedSymbol = normalize(string)
            // Removes the bracketed symbol with any spaces inside the brackets, so "Main St [ A4
            // ]" gives Pair("A4", "Main St").
            val nameWithoutSymbol = string.replace(Regex("\\[\\s*${Regex.escape(normalizedSymbol.toString())}\\s*\\]"), "").trim()
            return Pair(normalizedSymbol, nameWithoutSymbol)
        }

        fun parse(street: String?): RoadSymbol? {
            if (street == null || street.isBlank()) return null
            // Order matters: a leading A or S is red whatever the digits; otherwise up to two
            // digits is red and exactly three is yellow, so "7" is red, "123" yellow and "1234"
            // falls to else.
            val color = when {
                street.startsWith("A", ignoreCase = true) -> {
                    RoadSymbolColor.RED
                }
                street.startsWith("S", ignoreCase = true) -> {
                    RoadSymbolColor.RED
                }
                street.count { it.isDigit() } <= 2 -> {
                    RoadSymbolColor.RED
                }
                street.count { it.isDigit() } == 3 -> {
                    RoadSymbolColor.YELLOW
                }
                else -> {
                    // When NaviConfig.isEnabled, error throws IllegalStateException; otherwise the
                    // string is rejected with null.
                    if (NaviConfig.isEnabled) error("Illegal road symbol: $street")
                    else return null
                }
            }
            return RoadSymbol(street, color)
        }
    }
}
