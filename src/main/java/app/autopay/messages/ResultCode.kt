/*
 * Maps result codes to outcomes; codes other than -1, 0 or 1 become UNKNOWN.
 */
package app.autopay.messages

enum class ResultCode(val value: Int) {

    UNKNOWN(-1),
    OK(0),
    ERROR(1);

    companion object {

        fun fromValue(value: Int): ResultCode {

            return values().firstOrNull { it.value == value }
                ?: UNKNOWN
        }
    }
}
