package app.events.navigation

/**
 * Turns the distance filter of the GPS samples sender on or off.
 */
class DistanceFilterEvent(val isEnabled: Boolean)
