/*
 * Maps numeric POI codes to POI kinds; unlike the other lookups here, fromValue returns null for
 * an unmatched code rather than a default entry.
 */
package app.route.model

enum class PoiType(val value: Int) {
    UNKNOWN_AREA_POI(value = 0),
    ROADWORKS(value = 1),
    ROADWORKS_FINISHED(value = 2),
    CITY(value = 3),
    JUNCTION_ENTRANCE(value = 4),
    JUNCTION_EXIT(value = 5),
    ADDITIONAL_EXTENDED_LABEL(value = 6),
    ;

    companion object {
        fun fromValue(value: Int): PoiType? {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            return null
        }
    }
}
