package app.radio.event

/**
 * Lookups are exact and case-sensitive; a differently cased key returns null.
 */
private const val ARTIST_KEY = "artist"
private const val TITLE_KEY = "title"

val RadioDataEvent.artist: String?
    get() = data[ARTIST_KEY]

val RadioDataEvent.title: String?
    get() = data[TITLE_KEY]
