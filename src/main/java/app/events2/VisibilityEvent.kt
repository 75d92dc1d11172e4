package app.events2

/**
 * Wraps a required visibility flag in a plain class with identity equality.
 */
class VisibilityEvent(val visible: Boolean)
