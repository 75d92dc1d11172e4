package app.events.navigation

import pl.lorletix.libraries.events.model.ILocation

/**
 * Data class pairing an Int drive style with an ILocation; equality compares both values.
 */
data class NaviDriveStyleEvent(val driveStyle: Int, val location: ILocation)
