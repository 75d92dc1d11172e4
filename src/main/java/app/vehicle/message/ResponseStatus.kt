/*
 * Maps numeric server status codes to named results. fromStatusCode scans the entries in order and
 * returns UNKNOWN for any unlisted code, such as 5.
 */
package app.vehicle.message

enum class ResponseStatus(val statusCode: Int) {

    OK(0),

    ERROR(1),

    WRONG_ID_VEHICLE(2),

    UNKNOWN(999);

    companion object {
        fun fromStatusCode(statusCode: Int): ResponseStatus {
            for (status in values()) {
                if (status.statusCode == statusCode) {
                    return status
                }
            }
            return UNKNOWN
        }
    }

}
