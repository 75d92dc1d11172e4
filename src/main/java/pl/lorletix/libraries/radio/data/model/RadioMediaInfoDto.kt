/*
 * Plain value holder for one media item, with its two ids, track title, artist and MediaType.
 */
package pl.lorletix.libraries.radio.data.model

import androidx.annotation.Keep
import x.c.e.t.s.media.MediaType

@Keep
data class RadioMediaInfoDto(
        val mediaId: String,
        val eventId: String,
        val trackTitle: String,
        val trackArtist: String,
        val mediaType: MediaType
)
