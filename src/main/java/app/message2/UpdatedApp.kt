package app.message2

/**
 * An installed package as the app statistics report it: name, first install time and version code.
 */
data class UpdatedApp(val packageName: String, val firstInstallTime: Long, val versionCode: Int)
