package app.events.navigation

/**
 * Airplane mode was switched on (true) or off (false).
 */
class AirplaneModeEvent(val state: Boolean)
