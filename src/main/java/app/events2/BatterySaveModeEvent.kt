package app.events2

/**
 * @param save true if power save mode is active, false otherwise
 */
data class BatterySaveModeEvent(val save: Boolean)
