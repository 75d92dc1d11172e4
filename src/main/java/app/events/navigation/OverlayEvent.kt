/*
 * Data class wrapping one of two overlay actions, SHOW or HIDE, and compared by value.
 */
package app.events.navigation

data class OverlayEvent(val action: OverlayAction) {

    enum class OverlayAction {
        SHOW, HIDE
    }
}
