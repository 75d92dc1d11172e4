package app.events.navigation

/**
 * Pairs an Int distance with a success flag; neither has a default, and equality is by identity.
 */
class DistanceResultEvent(val distance: Int, val success: Boolean)
