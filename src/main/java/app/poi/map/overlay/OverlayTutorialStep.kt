/*
 * Six fixed step constants; their ordinals follow declaration order.
 */
package app.poi.map.overlay

enum class OverlayTutorialStep {
    INTRO, TOOLBAR1, ENTRYBUTTON, SERVICES, TRAFFICINFO, TOOLBAR2
}
