package app.events2

/**
 * Data class, so equality relies on Polygon's own equals and hashCode.
 */
data class PolygonEvent(val polygon: Polygon)
