/*
 * Two states of a panel: collapsed or expanded.
 */
package app.cards

enum class PanelState {
    COLLAPSED,
    EXPANDED
}
