package app.events.theme

/**
 * Lists three theme modes; UNKNOWN comes first, so its ordinal is zero.
 */
enum class ThemeMode {
    UNKNOWN, DAY, NIGHT
}
