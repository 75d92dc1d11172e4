package app.events.navigation

/**
 * Declares a stateless class with no fields or constructor parameters.
 */
class NavigationSignal
