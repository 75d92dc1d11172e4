/*
 * Converts an integer update result into OK, ERROR or UNKNOWN.
 */
package app.vehicle.message

enum class VehicleUpdateStatus(val value: Int) {
    OK(0),
    ERROR(1),
    UNKNOWN(2);

    companion object {
        fun fromValue(value: Int): VehicleUpdateStatus {
            for (status in values()) {
                if (status.value == value) {
                    return status
                }
            }
            // Values other than 0 and 1, such as 3, give UNKNOWN.
            return UNKNOWN
        }
    }
}
