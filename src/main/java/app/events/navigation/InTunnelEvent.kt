package app.events.navigation

/**
 * Data class wrapping one flag, so two events with equal flags compare equal.
 */
data class InTunnelEvent(val isInTunnel: Boolean)
