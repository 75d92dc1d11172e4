package app.drive.mode

/**
 * Holds the drive mode.
 */
class DriveModeHolder(val mode: DriveMode)
