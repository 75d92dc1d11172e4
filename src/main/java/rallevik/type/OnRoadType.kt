/*
 * Lists on-road report types with integer codes that skip from 7 to 20, so codes 8 to 19 match no
 * entry.
 */
package rallevik.type

enum class OnRoadType(val value: Int) {

    ON_ROAD_POLICE(0),
    ON_ROAD_SPEED_CAMERA_DYNAMIC(1),
    ON_ROAD_INSPECTION(2),
    ON_ROAD_DANGER(3),
    ON_ROAD_STOPPED_VEHICLE(4),
    ON_ROAD_ACCIDENT(5),
    ON_ROAD_ROADWORKS(6),
    ON_ROAD_UNDERCOVER(7),
    ON_ROAD_GAS_STATION(20),
    ON_ROAD_TOLL_GATE(21),
    ON_ROAD_MOP(22);

    companion object {

        // Matches the value against OnRoadType entries, falling back to ON_ROAD_DANGER
        fun fromValue(value: Int): Enum<*> {
            // Codes are unique, so 21 gives ON_ROAD_TOLL_GATE; the declared Enum<*> return means
            // callers must cast to read value.
            return values().find { it.value == value } ?: ON_ROAD_DANGER
        }

    }

}
