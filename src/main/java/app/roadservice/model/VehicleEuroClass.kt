/*
 * Maps codes 1 to 7 to the matching VEHICLE_EURO entries, with 0 for UNKNOWN_VEHICLE_EURO;
 * findByValue also returns UNKNOWN_VEHICLE_EURO for out-of-range codes such as 8.
 */
package app.roadservice.model

enum class VehicleEuroClass(val value: Int) {
    UNKNOWN_VEHICLE_EURO(value = 0),
    VEHICLE_EURO1(value = 1),
    VEHICLE_EURO2(value = 2),
    VEHICLE_EURO3(value = 3),
    VEHICLE_EURO4(value = 4),
    VEHICLE_EURO5(value = 5),
    VEHICLE_EURO6(value = 6),
    VEHICLE_EURO7(value = 7);
    companion object {
        fun findByValue(value: Int): VehicleEuroClass {
            return values().firstOrNull { it.value == value } ?: UNKNOWN_VEHICLE_EURO
        }
    }
}
