/*
 * Maps codes 0 to 2 to response states; an unmatched code such as 3 falls back to UNAVAILABLE
 * rather than to a separate unknown entry.
 */
package app.roadservice.model

enum class ResponseStatus2(val value: Int) {
    OK(value = 0),
    UNAVAILABLE(value = 1),
    ERROR(value = 2);
    companion object {
        fun findByValue(value: Int): ResponseStatus2 {
            return values().firstOrNull { it.value == value } ?: UNAVAILABLE
        }
    }
}
