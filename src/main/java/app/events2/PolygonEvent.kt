package app.events2

/**
 * Data class, so equality relies on the LocationHolder's own equals and hashCode.
 */
data class PolygonEvent(val polygon: LocationHolder)
