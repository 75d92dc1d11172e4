package app.events.theme

/**
 * Carries a ThemeMode that defaults to UNKNOWN when built without an argument.
 */
class DarkModeEvent(val showDarkMode: ThemeMode = ThemeMode.UNKNOWN)
