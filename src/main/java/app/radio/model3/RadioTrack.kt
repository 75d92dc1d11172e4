/*
 * Holds mutable radio track metadata. Only title and artist are required, and every other field
 * defaults to null.
 */
package app.radio.model3

import x.c.e.t.s.media.MediaType

data class RadioMetadata(
    var trackTitle: String,
    var trackArtist: String,
    var trackId: Long? = null,
    var mediaId: String? = null,
    var mediaType: MediaType? = null,
    var eventId: String? = null
)
