/*
 * Maps a servicing status code to an enum, where only code 0 counts as OK.
 */
package app.vehicle.message

enum class ServicingStatus(val statusCode: Int) {
    SERVICING_INSURANCE_OK(0),
    UNKNOWN(999);

    companion object {
        fun fromCode(statusCode: Int): ServicingStatus {
            for (status in values()) {
                if (status.statusCode == statusCode) {
                    return status
                }
            }
            // Any other code, for example 5, yields UNKNOWN.
            return UNKNOWN
        }
    }
}
