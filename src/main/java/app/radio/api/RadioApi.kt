/*
 * Declares the radio backend calls as suspend functions, so each must be called from a coroutine,
 * and every call returns a nullable response message. The calls cover reading lists, likes and
 * feedback, paging the program by limit and offset, and sending likes and voice feedback.
 */
package app.radio.api

import app.network.messages.radio.FeedbacksResponse
import app.network.messages.radio.GetFeedbackMessageResponse
import app.network.messages.radio.GetLikesResponse
import app.network.messages.radio.GetMediaInfoResponse
import app.network.messages.radio.MessageTypeResponse
import app.network.messages.radio.RadioProgramsResponse
import app.network.messages.radio.RadioResponse
import app.network.messages.radio.TopListResponse
import pl.lorletix.libraries.network.model.Coordinates

/**
 * In sendRadioLikes, trackId, mediaId and eventId default to null, so a like can be sent with only
 * the artist and title.
 */
interface RadioApi {
    suspend fun getRadioTopList(): GetMediaInfoResponse?
    suspend fun getRadioProgram(limit: Int, offset: Int): FeedbacksResponse?
    suspend fun sendRadioLikes(trackArtist: String, trackTitle: String, trackId: Long? = null, mediaId: String? = null, eventId: String? = null): RadioResponse?
    suspend fun getTrackMediaInfo(): TopListResponse?
    suspend fun getFeedbacks(): GetLikesResponse?
    suspend fun getFeedback(id: Int): GetFeedbackMessageResponse?
    suspend fun getRadioLikes(): RadioProgramsResponse?
    suspend fun sendVoiceFeedback(
        position: Coordinates,
        text: String?,
        audio: ByteArray?,
        audioLength: Int?
    ): MessageTypeResponse?
}
