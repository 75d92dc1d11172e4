/*
 * Extension readers on RadioDataEvent; each returns null when its key is missing from data.
 */
package app.radio.event

private const val ARTIST_KEY = "artist"
private const val TITLE_KEY = "title"

/**
 * For example, a map holding only a title entry gives null here but a value from getTitle.
 */
fun RadioDataEvent.getArtist(): String? = data[ARTIST_KEY]

fun RadioDataEvent.getTitle(): String? = data[TITLE_KEY]
