package app.events.theme

/**
 * Declares an empty class with no fields or constructor parameters.
 */
class ThemeSettings
