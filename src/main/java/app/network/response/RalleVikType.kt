/*
 * Lists traffic item kinds by integer code and maps a received code back to its constant.
 */
package app.network.response

enum class RalleVikType(val type: Int) {
    TRAFFIC_POI_UNKNOWN(0),
    TRAFFIC_POI_ACCIDENT(1),
    TRAFFIC_POI_ROADWORKS(2),
    TRAFFIC_POI_ROAD_BLOCKED(3),
    TRAFFIC_POI_ROAD_ENTRY_BLOCKED(4),
    TRAFFIC_POI_ROAD_EXIT_BLOCKED(5),
    TRAFFIC_POI_HEAVY_ROAD_CONGESTION(6),
    TRAFFIC_POI_DANGER(7),
    TRAFFIC_AREA_POI_UNKNOWN(8),
    TRAFFIC_AREA_POI_ROADWORKS(9),
    TRAFFIC_AREA_POI_DANGER(10),
    TRAFFIC_AREA_POI_EVENT(11),
    TRAFFIC_AREA_TRAFFIC_IMPEDIMENT(12),
    TRAFFIC_AREA_RENOVATION(13),
    TRAFFIC_AREA_PLANNED_RENOVATION(14),
    TRAFFIC_AREA_HEAVY_IMPEDIMENT(15);

    companion object {
        /**
         * Scans the constants in declaration order and returns the first one whose code matches.
         * Any unlisted code, such as 16 or -1, yields TRAFFIC_POI_UNKNOWN instead of null.
         */
        fun findByType(type: Int): RalleVikType {
            values().forEach { item ->
                if (item.type == type) {
                    return item
                }
            }
            return TRAFFIC_POI_UNKNOWN
        }
    }

}
