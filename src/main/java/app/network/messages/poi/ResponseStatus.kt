/*
 * Maps numeric server status codes to named outcomes. fromStatus scans the constants in order and
 * returns UNKNOWN for codes with no match, such as 7.
 */
package app.network.messages.poi

enum class ResponseStatus(val status: Int) {
    OK(0),
    ERROR(1),
    INCORRECT_NUMBER(2),
    UNKNOWN(-1);

    companion object {

        fun fromStatus(value: Int): ResponseStatus {
            for (responseStatus in values()) {
                if (responseStatus.status == value) {
                    return responseStatus
                }
            }
            return UNKNOWN
        }
    }
}
