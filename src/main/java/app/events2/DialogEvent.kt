/*
 * Event naming a dialog type; post() sends this instance through EventBus with default retention.
 */
package app.events2

@Suppress("unused")
class DialogEvent(val dialog: DialogType) {

    enum class DialogType {
        MIUI_BATTERY,
        MIUI_POPUP,
        PROTECTED_APP,
        OVERLAY,
        LOGGED_IN,
        ACCESSIBILITY,
        REQUIRED_TERMS
    }

    fun post() = EventBus.postEvent(this)
}
