package app.navi.map.poi.click

/**
 * Marker render modes with integer values; here CLOUD is 0 and ICON is 1, the reverse of
 * MarkerIconType.
 */
enum class MarkerRenderMode(val value: Int) {
    CLOUD(0),
    ICON(1),
}
