/*
 * Analytics parameter with an optional media_id and event_id, both null by default.
 */
package pl.lorletix.libraries.radio.data.model.analytics

import androidx.annotation.Keep

@Keep
data class RadioParamMediaAndEvent(val media_id: String? = null, val event_id: String? = null) :
    RadioParamAnalytics()
