package app.events.navigation

/**
 * @param start: boolean value, if navigation's started
 */
class NavigationStartEvent(val start: Boolean = true)
