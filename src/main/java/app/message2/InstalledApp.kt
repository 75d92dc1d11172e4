package app.message2

/**
 * An installed package with the flag telling whether it came with the system image.
 */
data class InstalledApp(val packageName: String, val firstInstallTime: Long, val versionCode: Int, val isSystem: Boolean)
