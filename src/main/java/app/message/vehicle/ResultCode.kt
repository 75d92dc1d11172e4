/*
 * Maps integer result values to OK, ERROR or UNKNOWN.
 */
package app.message.vehicle

enum class ResultCode(val value: Int) {
    UNKNOWN(-1),
    OK(0),
    ERROR(1);

    companion object {
        // Unmatched values map to UNKNOWN
        @JvmStatic
        operator fun invoke(value: Int): ResultCode {
            // For example, ResultCode(7) returns UNKNOWN, the same as ResultCode(-1).
            return values().find { it.value == value } ?: UNKNOWN
        }
    }
}
