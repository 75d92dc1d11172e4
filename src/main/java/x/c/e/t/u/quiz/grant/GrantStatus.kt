/*
 * Maps numeric grant status codes to named values, starting at OK with code 0.
 */
package x.c.e.t.u.quiz.grant

enum class GrantStatus(val value: Int) {
    OK(0),
    DAILY_LIMIT_REACHED(1),
    TOTAL_LIMIT_REACHED(2),
    ALREADY_GRANTED(3),
    CAMPAIGN_INACTIVE(4);

    companion object {
        /**
         * Any code outside 0 to 4 makes the non-null assertion throw instead of returning a
         * fallback.
         */
        fun fromValue(value: Int): GrantStatus = values().find { it.value == value }!!
    }
}
