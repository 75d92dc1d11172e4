/*
 * Four panel lifecycle stages, from not set up to expanded.
 */
package app.camera.panel

enum class PanelStatus {
    UNINITIALIZED,
    INITIALIZED,
    COLLAPSED,
    EXPANDED
}
