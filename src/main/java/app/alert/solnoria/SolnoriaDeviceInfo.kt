package app.alert.solnoria

interface SolnoriaDeviceInfo {

    fun isVerified(): Boolean
    fun getVersion(): Int

    companion object VersionChecker {
        const val defaultTimeout = 300

        // Firmware counts as supported unless its major version is above 1;
        // versions that cannot be parsed are treated as supported.
        fun isSupportedFirmware(firmwareVersion: String): Boolean {
            return try {
                val version = firmwareVersion
                        .split(".")
                        .map { it.toInt() }
                // For example, "1.9.3" gives [1, 9, 3] and is supported, while "2.0" is not.
                version.isEmpty() || version[0] <= 1
            } catch (exc: NumberFormatException) {
                true
            }
        }
    }
}
