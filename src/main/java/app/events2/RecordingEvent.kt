package app.events2

/**
 * Holds one required recording flag; as a plain class, it has no generated equals or toString.
 */
class RecordingEvent(val recording: Boolean)
