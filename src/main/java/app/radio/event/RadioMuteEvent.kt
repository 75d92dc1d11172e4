/*
 * Carries one Float named modifier; nothing here limits its range.
 */
package app.radio.event

data class RadioMuteEvent(val modifier: Float)
