/*
 * Wraps one Boolean in a data class, so equality follows the flag's value.
 */
package app.radio.event

data class RadioAdsBlockedEvent(
    val adsBlocked: Boolean
)
