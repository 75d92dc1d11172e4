package app.message2

/**
 * A package removed from the phone, and when that was seen.
 */
data class UninstalledApp(val packageName: String, val timestamp: Long)
