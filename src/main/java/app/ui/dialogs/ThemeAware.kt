/*
 * Routes a DriveMode to one of two hooks that implementers supply; the default setDayNightMode
 * maps DAY to onDayMode and NIGHT to onNightMode.
 */
package app.ui.dialogs

import app.drive.mode.DriveMode

@Deprecated("Używać dobrych styli i kolorów a nie jakieś cuda")
interface ThemeAware {
    fun onNightMode()

    fun onDayMode()

    fun setDayNightMode(mode: DriveMode) {
        when (mode) {
            DriveMode.DAY -> onDayMode()
            DriveMode.NIGHT -> onNightMode()
        }
    }
}
