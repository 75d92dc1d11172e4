/*
 * Numbers POI kinds 0 to 15, with lookups by number and by name.
 */
package app.poi.model

enum class PoiType(val value: Int) {

    UNKNOWN(0),
    DYNAMIC_POI(1),
    STATIC_POI(2),
    UNDERCOVER_POI(3),
    SECTION_POI(4),
    ADVERT_POI(5),
    ACTION_POI(6),
    SPEED_CHECKER_POI(7),
    HIGHWAY_MESSAGE_POI(8),
    SERVICE_STATION_POI(9),
    RESTAURANT_POI(10),
    HIGHWAY_POI(11),
    PETROL_STATION_POI(12),
    TECHNICAL_CONTROL_STATION_POI(13),
    JALMEVIO_DEALER_POI(14),
    SOLROREN_POI(15);

    companion object {
        /**
         * PoiType(n) returns UNKNOWN for an unmatched number, e.g. 16, instead of throwing.
         */
        @JvmStatic
        operator fun invoke(listNode: Int) = values().firstOrNull { it.value == listNode } ?: UNKNOWN

        /**
         * The match is exact and case-sensitive, so "static_poi" gives UNKNOWN.
         */
        fun fromName(name: String) = values().firstOrNull { it.name == name } ?: UNKNOWN
    }
}
