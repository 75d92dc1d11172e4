package app.crashlog.event

/**
 * Grupy logów do plików txt.
 */
enum class LogFeature {
    ANDROID_AUTO, PELNODEX_ALERT, RADIO, GPS, NAVI, MAP
}
