package app.events.navigation

/**
 * Declares an empty class with no properties, so instances differ only by identity.
 */
class NavigationEventMarker
