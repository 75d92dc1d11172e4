/*
 * Analytics parameter with an optional media_id and an optional Int song_id, both null by default.
 */
package pl.lorletix.libraries.radio.data.model.analytics

import androidx.annotation.Keep

@Keep
data class RadioParamMediaAndSong(val media_id: String? = null, val song_id: Int? = null) :
    RadioParamAnalytics()
