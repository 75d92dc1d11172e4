/*
 * Wraps one RadioQuality value; equality follows the enum constant held.
 */
package app.radio.event

data class RadioQualityEvent(
    val quality: RadioQuality
)
