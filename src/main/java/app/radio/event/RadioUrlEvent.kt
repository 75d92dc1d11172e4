/*
 * Holds a required url and an optional second url that defaults to null.
 */
package app.radio.event

data class RadioUrlEvent(
    val url: String,
    val urlLowQuality: String? = null
)
