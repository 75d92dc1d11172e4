/*
 * Maps integer validation states to enum values.
 */
package app.ykey.convert

enum class ValidationState(val value: Int) {

    UNKNOWN(0),
    NEW(1),
    DURING_VALIDATION(2),
    ACCEPTED(3),
    DENIED(4);

    companion object {

        fun fromValue(value: Int): ValidationState {
            // For example, fromValue(9) returns UNKNOWN, the same as fromValue(0).
            return values().find { it.value == value } ?: UNKNOWN
        }
    }
}
