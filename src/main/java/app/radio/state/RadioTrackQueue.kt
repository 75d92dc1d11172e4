/*
 * Keeps a list of upcoming track records and matches defaultInfo against it to fill currentInfo
 * and post UI events. loadQueue replaces the list and tries a match at once. advanceToNextMatch
 * can be called again later, and each success consumes one matched record. Matching uses
 * defaultInfo as it stands at call time.
 */
package app.radio.state

import app.events2.EventBus
import x.c.e.t.s.media.MediaType
import app.radio.model3.RadioMetadata
import app.radio.event.RadioAdPlayingEvent
import app.radio.event.RadioNotMatchedTrackEvent
import app.radio.event.ShouldHideEvent
import pl.lorletix.libraries.radio.data.model.RadioMediaInfoDto

/**
 * Manages the queue of radio tracks and the metadata of the current track.
 */
object RadioTrackQueue {
    private val queue = ArrayList<RadioMediaInfoDto>()

    // Metadata for the track currently being played/displayed
    var defaultInfo = RadioMetadata("", "", null)
    var currentInfo = RadioMetadata("", "", null)
    private var lastSentInfo = RadioMetadata("", "", null)

    private var initialized: Boolean = false

    /**
     * Advances the queue to find the next track matching [defaultInfo].
     * Updates [currentInfo] and posts events.
     *
     * @return true if a match was found and removed from the queue, false otherwise.
     */
    fun advanceToNextMatch(): Boolean {
        val currentMatch = queue.find {
            normalizeText(this.defaultInfo.trackTitle) == normalizeText(it.trackTitle) &&
                    normalizeText(this.defaultInfo.trackArtist) == normalizeText(it.trackArtist)
        }

        if (currentMatch == null) {
            currentInfo = this.defaultInfo
        } else {
            // After an earlier miss, currentInfo is the defaultInfo object itself, so a fresh
            // object is created to keep the field writes below from overwriting defaultInfo.
            if (currentInfo === this.defaultInfo) {
                currentInfo = RadioMetadata("", "", null)
            }
            currentInfo.apply {
                trackTitle = currentMatch.trackTitle
                trackArtist = currentMatch.trackArtist
                mediaType = currentMatch.mediaType
                mediaId = currentMatch.mediaId
                eventId = currentMatch.eventId
            }
        }

        // Events go out before the matched record is removed, and also when nothing matched, in
        // which case they describe defaultInfo.
        publishTrackChanged()
        publishControlsState()

        if (currentMatch != null) {
            queue.remove(currentMatch)
        }

        return currentMatch != null
    }

    /**
     * True for zero, one or two queued records.
     */
    fun isQueueLow(): Boolean = queue.isEmpty() || queue.size <= 2

    fun isInitialized(): Boolean = initialized

    fun getQueueSnapshot(): List<RadioMediaInfoDto> = queue.toList()

    fun setQueue(mediaInfo: List<RadioMediaInfoDto>) {
        queue.clear()
        queue.addAll(mediaInfo)
    }

    fun setInitialized(value: Boolean) {
        initialized = value
    }

    fun loadQueue(mediaInfo: List<RadioMediaInfoDto>) {
        setQueue(mediaInfo)
        if (!advanceToNextMatch()) {
            publishFirstLoad()
        }
    }

    /**
     * Lowercases the text and drops runs of space-separator characters, so "The  Beat les" and
     * "the beatles" both become "thebeatles".
     */
    private fun normalizeText(text: String): String = text.lowercase().replace(Regex("\\p{Zs}+"), "")

    private fun publishTrackChanged() {
        // Posts only when a media type is known and lastSentInfo no longer equals defaultInfo. The
        // event argument is true for anything other than a song.
        if (currentInfo.mediaType != null && lastSentInfo != defaultInfo) {
            lastSentInfo = defaultInfo
            EventBus.postTransient(RadioAdPlayingEvent(currentInfo.mediaType != MediaType.SONG_MEDIA_TYPE))
        }
    }

    private fun publishControlsState() {
        EventBus.postEvent(
            ShouldHideEvent(currentInfo.mediaType != MediaType.SONG_MEDIA_TYPE || currentInfo.eventId == null || currentInfo.mediaId == null),
            false
        )
    }

    private fun publishFirstLoad() {
        // The not-matched event goes out only on the first unmatched load, and
        // setInitialized(false) makes it fire again.
        if (!initialized) {
            EventBus.postTransient(RadioNotMatchedTrackEvent(true))
        }
        initialized = true
    }
}
