/*
 * Maps integer area POI type codes to enum constants; fromValue returns null when no code matches.
 */
package app.navigation.route

enum class AreaPoiType(val value: Int) {
    UNKNOWN_AREA_POI(0),
    ROADWORKS(1),
    ROADWORKS_FINISHED(2);

    companion object {
        fun fromValue(value: Int): AreaPoiType? =
            values().find { it.value == value }
    }
}
