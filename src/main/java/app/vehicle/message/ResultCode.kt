/*
 * Converts an integer status into a result constant.
 */
package app.vehicle.message

enum class ResultCode(val status: Int) {
    OK(0),
    ERROR(1),
    UNKNOWN(-1);

    companion object {
        fun fromCode(statusCode: Int): ResultCode {
            for (status in values()) {
                if (status.status == statusCode) {
                    return status
                }
            }
            // Unlisted codes such as 2 end here, while -1 matches UNKNOWN directly in the loop.
            return UNKNOWN
        }
    }
}
