/*
 * Two callbacks with no arguments, for an overlay opening and closing.
 */
package app.poi.map.overlay

interface OverlayListener {
    fun onOverlayOpened()
    fun onOverlayClosed()
}
