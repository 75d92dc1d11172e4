package app.events.theme

/**
 * Wraps one required, read-only simulate flag in a plain, non-data class.
 */
class SimulationEvent(val simulate: Boolean)
