/*
 * Maps integer codes 0 to 8 to vehicle history entry kinds; findByValue returns
 * UNKNOWN_VEHICLE_TYPE, code -1, for anything unmatched, such as 9.
 */
package app.roadservice.model

enum class VehicleHistoryType(val value: Int) {
    UNKNOWN_VEHICLE_TYPE(value = -1),
    CHANGE_OWNER(value = 0),
    TECHNICAL_EXAMINATION(value = 1),
    CAR_PRODUCTION_YEAR(value = 2),
    CAR_REGISTRATION(value = 3),
    CAR_DISPOSAL(value = 4),
    CAR_THEFT(value = 5),
    CAR_WITHDRAWAL(value = 6),
    POLICE_METER_READING(value = 7),
    SIGNIFICANT_DAMAGE(value = 8);

    companion object {

        /**
         * A constant string declared next to the lookup; findByValue does not read it.
         */
        const val TAG = "VehicleHistoryType"

        fun findByValue(value: Int): VehicleHistoryType {
            return values().firstOrNull { it.value == value } ?: UNKNOWN_VEHICLE_TYPE
        }


    }

}
