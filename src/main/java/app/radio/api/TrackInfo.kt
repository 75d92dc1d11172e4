package app.radio.api

/**
 * Read-only track fields; none is nullable, so an absent value still has to be some string.
 */
interface TrackInfo {
    val title: String
    val artist: String
    val mediaId: String
    val eventId: String
    val mediaType: String
    val durationMillis: Long
    val imageUrl: String
    val streamUrl: String
    val label: String
    val subtitle: String
}
