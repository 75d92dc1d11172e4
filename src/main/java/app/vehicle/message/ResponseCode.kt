/*
 * Converts an integer response value into one of three enum constants.
 */
package app.vehicle.message

enum class ResponseCode(val value: Int) {
    OK(0),
    ERROR(1),
    UNKNOWN(2);

    companion object {
        fun fromValue(value: Int): ResponseCode {
            for (responseCode in values()) {
                if (responseCode.value == value) {
                    return responseCode
                }
            }
            // Any unmatched value, such as 7 or -1, falls back to UNKNOWN.
            return UNKNOWN
        }
    }
}
