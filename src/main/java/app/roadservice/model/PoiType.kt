/*
 * Maps integer codes to PoiType entries; there is no code 3, so findByValue(3) returns
 * UNKNOWN_POI_TYPE, whose own code is -1.
 */
package app.roadservice.model

enum class PoiType(val value: Int) {
    UNKNOWN_POI_TYPE(value = -1),
    RESTAURANT(value = 0),
    REPAIR_SHOP(value = 1),
    PETROL_STATION(value = 2),
    JALMEVIO(value = 4);
    companion object {
        fun findByValue(value: Int): PoiType {
            return values().firstOrNull { it.value == value } ?: UNKNOWN_POI_TYPE
        }
    }
}
