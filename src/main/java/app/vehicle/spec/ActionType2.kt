/*
 * Maps integer action codes (-1 to 2) to constants, with UNKNOWN as the fallback.
 */
package app.vehicle.spec

enum class ActionType2(val value: Int) {
    UNKNOWN(-1),
    INSERT(0),
    UPDATE(1),
    RENEW(2);

    companion object {
        /**
         * Any unlisted code, for example 5, yields UNKNOWN rather than failing.
         */
        fun findByValue(value: Int) = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
