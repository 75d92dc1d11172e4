/*
 * Because show defaults to true, ShowRadioPlayerEvent() equals ShowRadioPlayerEvent(true).
 */
package app.radio.event

data class ShowRadioPlayerEvent(
    val show: Boolean = true
)
