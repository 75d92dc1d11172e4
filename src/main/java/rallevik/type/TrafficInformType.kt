/*
 * Gives traffic inform types with integer codes and converts either a raw code or a RalleVikType
 * into one, with UNKNOWN_TRAFFIC_INFORM_TYPE as the result for anything unmatched.
 */
package rallevik.type

import app.network.response.RalleVikType

enum class TrafficInformType(val value: Int) {

    UNKNOWN_TRAFFIC_INFORM_TYPE(0),
    TRAFFIC_INFORM_ACCIDENT(1),
    TRAFFIC_INFORM_ROADWORKS(2),
    ROAD_BLOCKED(3),
    ROAD_ENTRY_BLOCKED(4),
    ROAD_EXIT_BLOCKED(5),
    HEAVY_ROAD_CONGESTION(6),
    TRAFFIC_OBSTRUCTION(7),
    TRAFFIC_DANGER(8),
    TRAFFIC_IMPEDIMENT(9),
    RENOVATION(10),
    PLANNED_RENOVATION(11),
    HEAVY_IMPEDIMENT(12);

    companion object {

        /**
         * Scans the entries for a matching code, so 6 gives HEAVY_ROAD_CONGESTION and 13 or -1
         * gives UNKNOWN_TRAFFIC_INFORM_TYPE.
         */
        fun fromValue(value: Int): TrafficInformType {
            return values().find { it.value == value } ?: UNKNOWN_TRAFFIC_INFORM_TYPE
        }

        /**
         * The mapping is many-to-one: point and area variants of roadworks, danger and unknown
         * collapse onto one inform type, so the original source cannot be recovered from the
         * result.
         */
        fun fromPoiType(type: RalleVikType): TrafficInformType {
            return when (type) {
                RalleVikType.TRAFFIC_POI_UNKNOWN -> UNKNOWN_TRAFFIC_INFORM_TYPE
                RalleVikType.TRAFFIC_POI_ACCIDENT -> TRAFFIC_INFORM_ACCIDENT
                RalleVikType.TRAFFIC_POI_ROADWORKS -> TRAFFIC_INFORM_ROADWORKS
                RalleVikType.TRAFFIC_POI_ROAD_BLOCKED -> ROAD_BLOCKED
                RalleVikType.TRAFFIC_POI_ROAD_ENTRY_BLOCKED -> ROAD_ENTRY_BLOCKED
                RalleVikType.TRAFFIC_POI_ROAD_EXIT_BLOCKED -> ROAD_EXIT_BLOCKED
                RalleVikType.TRAFFIC_POI_HEAVY_ROAD_CONGESTION -> HEAVY_ROAD_CONGESTION
                RalleVikType.TRAFFIC_POI_DANGER -> TRAFFIC_DANGER
                RalleVikType.TRAFFIC_AREA_POI_UNKNOWN -> UNKNOWN_TRAFFIC_INFORM_TYPE
                RalleVikType.TRAFFIC_AREA_POI_ROADWORKS -> TRAFFIC_INFORM_ROADWORKS
                RalleVikType.TRAFFIC_AREA_POI_DANGER -> TRAFFIC_DANGER
                // This is the only branch that yields TRAFFIC_OBSTRUCTION.
                RalleVikType.TRAFFIC_AREA_POI_EVENT -> TRAFFIC_OBSTRUCTION
                RalleVikType.TRAFFIC_AREA_TRAFFIC_IMPEDIMENT -> TRAFFIC_IMPEDIMENT
                RalleVikType.TRAFFIC_AREA_RENOVATION -> RENOVATION
                RalleVikType.TRAFFIC_AREA_PLANNED_RENOVATION -> PLANNED_RENOVATION
                RalleVikType.TRAFFIC_AREA_HEAVY_IMPEDIMENT -> HEAVY_IMPEDIMENT
                else -> UNKNOWN_TRAFFIC_INFORM_TYPE
            }
        }

    }

}
