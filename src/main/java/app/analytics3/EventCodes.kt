/*
 * Gathers analytics event codes as compile-time Long constants so callers share one set of values.
 * Kotlin inlines each const at its use sites, so changing a value means recompiling every user.
 */
package app.analytics3

// Numeric analytics event codes.
object EventCodes {
    /**
     * Each name repeats its number, so any renumbering must rename the constant too. Nothing
     * checks uniqueness, so a duplicate code would compile without complaint.
     */
    const val CODE_2200 = 2200L
    const val CODE_2220 = 2220L
    const val CODE_2300 = 2300L
    const val CODE_2400 = 2400L
    const val CODE_2420 = 2420L
    const val CODE_2500 = 2500L
    const val CODE_2520 = 2520L
    const val CODE_2600 = 2600L
    const val CODE_2700 = 2700L
    const val CODE_2800 = 2800L
    const val CODE_2999 = 2999L
    const val CODE_3000 = 3000L
    const val CODE_3100 = 3100L
    const val CODE_3200 = 3200L
    const val CODE_3300 = 3300L
    const val CODE_3400 = 3400L
    const val CODE_3500 = 3500L
    const val CODE_3550 = 3550L
    const val CODE_3600 = 3600L
    const val CODE_3610 = 3610L
    const val CODE_3620 = 3620L
    const val CODE_3700 = 3700L
    const val CODE_9400 = 9400L
    const val CODE_9100 = 9100L
    const val CODE_9200 = 9200L
    const val CODE_9300 = 9300L
    const val CODE_9999 = 9999L

    /**
     * Constants are not kept in numeric order: 1090 precedes 1000 here, and 9400 precedes 9100
     * above. Look codes up by value, not by position.
     */
    const val CODE_1090 = 1090L
    const val CODE_1000 = 1000L
    const val CODE_1020 = 1020L
    const val CODE_1040 = 1040L
    const val CODE_1060 = 1060L
    const val CODE_1080 = 1080L
    const val CODE_1100 = 1100L
    const val CODE_1200 = 1200L
    const val CODE_1220 = 1220L
    const val CODE_1240 = 1240L
    const val CODE_1400 = 1400L
    const val CODE_1500 = 1500L
    const val CODE_1520 = 1520L
    const val CODE_1540 = 1540L
    const val CODE_1545 = 1545L
    const val CODE_1560 = 1560L
    const val CODE_1600 = 1600L
    const val CODE_1620 = 1620L
    const val CODE_1640 = 1640L
    const val CODE_1660 = 1660L
    const val CODE_1680 = 1680L

    const val CODE_2000 = 2000L
    const val CODE_2020 = 2020L
    const val CODE_2025 = 2025L
    const val CODE_2100 = 2100L
}
