/*
 * Carries a string-to-string map that getArtist and getTitle read fixed keys from.
 */
package app.radio.event

data class RadioDataEvent(
    val data: Map<String, String>
)
