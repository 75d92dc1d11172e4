/*
 * Receives one flag saying whether dots should now be shown.
 */
package app.drawer.menu

interface DotsListener {
    fun onDotsVisibilityChanged(show: Boolean)
}
