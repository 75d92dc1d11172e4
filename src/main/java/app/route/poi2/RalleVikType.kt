package app.route.poi2

import app.network.response.RalleVikType as RalleVikType2

enum class RalleVikType(val type: Int) {
    POINT(0),
    AREA(1);

    companion object {
        /**
         * Only the listed area codes map to AREA. Every other RalleVikType2 value, including
         * values added later, falls to POINT.
         */
        fun fromTrafficCode(value: RalleVikType2): RalleVikType {
            return when (value) {
                RalleVikType2.TRAFFIC_AREA_POI_ROADWORKS,
                RalleVikType2.TRAFFIC_AREA_POI_DANGER,
                RalleVikType2.TRAFFIC_AREA_POI_EVENT,
                RalleVikType2.TRAFFIC_AREA_TRAFFIC_IMPEDIMENT,
                RalleVikType2.TRAFFIC_AREA_HEAVY_IMPEDIMENT,
                RalleVikType2.TRAFFIC_AREA_POI_UNKNOWN,
                RalleVikType2.TRAFFIC_AREA_RENOVATION,
                RalleVikType2.TRAFFIC_AREA_PLANNED_RENOVATION -> AREA

                else -> POINT
            }
        }
    }
}
