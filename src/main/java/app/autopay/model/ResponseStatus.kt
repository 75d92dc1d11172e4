/*
 * Maps integer status codes to enum values; fromValue returns INVALID for any unknown code, such
 * as 7.
 */
package app.autopay.model

enum class ResponseStatus(val value: Int) {
    SUCCESS(1),
    FAILURE(2),
    INVALID(3);

    companion object {
        fun fromValue(value: Int): ResponseStatus {
            return values().find { it.value == value } ?: INVALID
        }
    }
}
