package app.crashlog.event

/**
 * Grupy wydarzeń w playerze.
 */
enum class PlayerEvent {
    PLAY_STATE, INTRO, PROMOTION, ANALYTICS, TRACK, SOUND
}
