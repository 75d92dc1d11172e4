/*
 * Two flags, where playRadio defaults to false when only stopIntro is given.
 */
package app.radio.event

data class RadioStopIntroEvent(
    val stopIntro: Boolean,
    val playRadio: Boolean = false
)
