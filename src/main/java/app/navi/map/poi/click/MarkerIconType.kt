package app.navi.map.poi.click

/**
 * Marker icon kinds with fixed integer values; here ICON is 0, which differs from
 * MarkerRenderMode.
 */
enum class MarkerIconType(val value: Int) {
    ICON(0),
    CLOUD(1),
    DZIUBEK(2),
}
