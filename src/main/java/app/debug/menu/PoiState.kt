/*
 * Event payload telling listeners whether simulated points of interest are enabled.
 */
package app.debug.menu

class PoiState(enabled: Boolean) {
    val enabled: Boolean = enabled
}
