/*
 * Maps integer area POI codes to named categories, and findByType resolves a code by scanning
 * every value for a matching type.
 */
package app.dashboard.messages

enum class AreaPoiType(val type: Int) {
    AREA_POI_UNKNOWN(0),
    AREA_ROADWORKS(1),
    AREA_DANGER(2),
    AREA_EVENT(3),
    AREA_TRAFFIC_IMPEDIMENT(4),
    AREA_RENOVATION(5),
    AREA_PLANNED_RENOVATION(6),
    AREA_HEAVY_IMPEDIMENT(7);

    companion object {
        /**
         * For example, findByType(4) gives AREA_TRAFFIC_IMPEDIMENT.
         */
        fun findByType(type: Int) = AreaPoiType.values().firstOrNull { it.type == type }
                /* unknown types fall back to AREA_DANGER */
                ?: AreaPoiType.AREA_DANGER
    }

}
