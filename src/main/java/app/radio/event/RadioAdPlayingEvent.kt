/*
 * Data class with one Boolean field, compared and hashed by its value.
 */
package app.radio.event

data class RadioAdPlayingEvent(val idAdPlaying: Boolean)
