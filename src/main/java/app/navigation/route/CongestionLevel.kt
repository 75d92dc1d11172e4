/*
 * Congestion levels in declaration order; fromIndex throws for any index outside 0 to 4.
 */
package app.navigation.route

enum class CongestionLevel {
    UNKNOWN,
    LOW,
    MODERATE,
    HEAVY,
    SEVERE;

    companion object {
        fun fromIndex(index: Int): CongestionLevel {
            return CongestionLevel.values()[index]
        }
    }
}
