/*
 * Maps a stored integer code to an expense interval, falling back to UNKNOWN when no code matches.
 */
package app.model.expense

enum class ExpenseInterval(val value: Int) {
    UNKNOWN(0),
    WEEK(1),
    MONTH(2),
    YEAR(3);

    companion object {
        fun fromValue(value: Int): ExpenseInterval {
            return values().firstOrNull { it.value == value }
                ?: UNKNOWN
        }
    }
}
