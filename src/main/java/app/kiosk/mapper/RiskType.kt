/*
 * Maps integer risk codes to risk kinds, each with its own sortQueue position, and groups them
 * with the is* predicates; a code with no entry falls back to UNKNOWN.
 */
package app.kiosk.mapper

/**
 * sortQueue is not the same as value: AC (value 9) sorts fourth, before NNW at 5 and the
 * assistance variants at 6, 7 and 8.
 */
enum class RiskType(val value: Int, val sortQueue: Int) {
    UNKNOWN(value = 0, sortQueue = 0),
    OC(value = 1, sortQueue = 1),
    AC_MIN(value = 2, sortQueue = 2),
    AC_MAX(value = 3, sortQueue = 3),

    /**
     * Ubezpieczenie Autocasco w asistance uproszczonym oraz rozszerzonym
     */
    ASSISTANCE_BASIC(value = 4, sortQueue = 6),
    ASSISTANCE_EXTENDED(value = 5, sortQueue = 7),

    /**
     * Ubezpieczenie Nastoków i Wypadków Communikacji
     */
    NNW(value = 6, sortQueue = 5),

    /**
     * Ubezpieczenia casco od kradzieży, min i max wariant
     */
    STEAL_MIN(value = 7, sortQueue = 9),
    STEAL_MAX(value = 8, sortQueue = 10),

    /**
     * Ubezpieczenie AC (nowy, 1 wariant) -> odpowiednik AC_MAX
     */
    AC(value = 9, sortQueue = 4),

    /**
     * Inny wariant, nie określony
     */
    OTHER_RISK_VARIANT(value = 10, sortQueue = 11),

    /**
     * Jest to opcja benefitu.
     */
    DISCOUNT_RISK_VARIANT(value = 11, sortQueue = 12),

    /**
     * Ubezpieczenie stary wariant assistance
     */
    ASSISTANCE(value = 12, sortQueue = 8),

    /**
     * Ubezpieczenie minicasco
     */
    AC_MINI(value = 13, sortQueue = 13),
    ;

    companion object {
        /**
         * Linear scan over all entries, so fromValue(9) gives AC and fromValue(42) gives UNKNOWN.
         */
        fun fromValue(value: Int): RiskType {
            for (type in values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }

        /**
         * Extension form of fromValue, usable only where the companion's members are in scope;
         * 5.toDetail() gives ASSISTANCE_EXTENDED.
         */
        fun Int.toDetail(): RiskType = fromValue(this)
    }

    fun isOC(): Boolean {
        return this == OC;
    }

    fun isAC(): Boolean {
        // AC counts here together with AC_MIN and AC_MAX, while AC_MINI does not and is covered by
        // isMinicasco instead.
        return listOf(AC_MAX, AC_MIN, AC).contains(this);
    }

    /**
     * True for AC_MINI and both STEAL variants, so it overlaps neither isAC nor isAssistance.
     */
    fun isMinicasco(): Boolean {
        return isAcMini() || isSteal()
    }

    fun isAcMini(): Boolean {
        return arrayOf(AC_MINI).contains(this)
    }

    fun isSteal(): Boolean {
        return arrayOf(STEAL_MIN, STEAL_MAX).contains(this)
    }

    fun isAssistance(): Boolean {
        return listOf(ASSISTANCE_BASIC, ASSISTANCE_EXTENDED, ASSISTANCE).contains(this);
    }

    fun isNNW(): Boolean {
        return this == NNW;
    }

    fun isBenefit(): Boolean {
        return this == DISCOUNT_RISK_VARIANT
    }

    fun isOther(): Boolean {
        return this == OTHER_RISK_VARIANT;
    }
}
