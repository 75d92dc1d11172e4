/*
 * Maps integer car operation result codes to named statuses, defaulting to UNKNOWN_CAR_STATUS for
 * unmatched codes.
 */
package app.torbevio

enum class CarStatus(val status: Int) {
    UNKNOWN_CAR_STATUS(0),
    SUCCESS_CAR_STATUS(1),
    CANT_CHANGE_CAR_STATUS(2),
    WRONG_DATA_CAR_STATUS(3);

    companion object {
        fun fromValue(value: Int) = CarStatus.values().find { it.status == value } ?: UNKNOWN_CAR_STATUS
    }
}
