package app.alert.solnoria

/**
 * A firmware version of the alert device, major.minor.patch.
 */
data class FirmwareVersion(val major: Int, val minor: Int, val patch: Int)
