/*
 * Enumerates two GPS states, each carrying its own name as a string value.
 */
package location.permission

enum class GpsStatus2(val value: String) {
    LOST_GPS("LOST_GPS"),
    WORKING_GPS("WORKING_GPS")
}
