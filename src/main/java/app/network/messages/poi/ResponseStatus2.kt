/*
 * Maps integer response status codes to named values, falling back to UNKNOWN.
 */
package app.network.messages.poi

enum class ResponseStatus2(val status: Int) {
    OK(0),
    ERROR(1),
    INCORRECT_NUMBER(2),
    UNKNOWN(-1);

    companion object {
        fun fromStatus(value: Int) = values().firstOrNull { it.status == value } ?: UNKNOWN
    }
}
