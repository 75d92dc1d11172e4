package app.radio.data

import pl.lorletix.libraries.network.model.Coordinates

import app.network.KotlinNetwork
import app.network.messages.radio.FeedbacksResponse
import app.network.messages.radio.GetFeedbackMessageRequest
import app.network.messages.radio.GetFeedbackMessageResponse
import app.network.messages.radio.GetLikesRequest
import app.network.messages.radio.GetLikesResponse
import app.network.messages.radio.GetMediaInfoRequest
import app.network.messages.radio.GetMediaInfoResponse
import app.network.messages.radio.GetProgramRequest
import app.network.messages.radio.GetRadioMessagesRequest
import app.network.messages.radio.GetTopListRequest
import app.network.messages.radio.MessageTypeResponse
import app.network.messages.radio.RadioProgramsResponse
import app.network.messages.radio.RadioResponse
import app.network.messages.radio.SendLikeRequest
import app.network.messages.radio.SendFeedbackRequest
import app.network.messages.radio.TopListResponse
import app.radio.api.RadioApi

/**
 * Each call builds a new receiver for its request and suspends until responseOrNull returns the typed
 * response. Results are nullable, and this class caches nothing between calls.
 */
internal class RadioRemoteDataSource : RadioApi {

    /**
     * Text, audio and audioLength are all optional and reach the request unchanged. The return
     * type is inferred from responseOrNull with MessageTypeResponse.
     */
    override suspend fun sendVoiceFeedback(
        position: Coordinates,
        text: String?,
        audio: ByteArray?,
        audioLength: Int?
    ) =
        KotlinNetwork.createReceiver(SendFeedbackRequest(position, text, audio, audioLength))
            .responseOrNull(MessageTypeResponse::class.java)

    override suspend fun getRadioLikes(): RadioProgramsResponse? =
        KotlinNetwork.createReceiver(GetProgramRequest())
            .responseOrNull(RadioProgramsResponse::class.java)

    override suspend fun getFeedbacks(): GetLikesResponse? =
        KotlinNetwork.createReceiver(GetLikesRequest())
            .responseOrNull(GetLikesResponse::class.java)

    /**
     * trackId is sent as the request's songId. Named arguments keep the adjacent String and
     * id parameters from being swapped.
     */
    override suspend fun sendRadioLikes(
        trackArtist: String,
        trackTitle: String,
        trackId: Long?,
        mediaId: String?,
        eventId: String?
    ): RadioResponse? =
        KotlinNetwork.createReceiver(
            SendLikeRequest(
                artist = trackArtist,
                title = trackTitle,
                songId = trackId,
                mediaId = mediaId,
                eventId = eventId
            )
        ).responseOrNull(RadioResponse::class.java)

    override suspend fun getFeedback(id: Int): GetFeedbackMessageResponse? =
        KotlinNetwork.createReceiver(GetFeedbackMessageRequest(id))
            .responseOrNull(GetFeedbackMessageResponse::class.java)

    override suspend fun getRadioTopList(): GetMediaInfoResponse? =
        KotlinNetwork.createReceiver(GetMediaInfoRequest())
            .responseOrNull(GetMediaInfoResponse::class.java)

    /**
     * limit and offset go straight into the request. With the usual paging meaning, limit 20 and
     * offset 40 ask for the third page of 20.
     */
    override suspend fun getRadioProgram(limit: Int, offset: Int): FeedbacksResponse? =
        KotlinNetwork.createReceiver(GetRadioMessagesRequest(limit, offset))
            .responseOrNull(FeedbacksResponse::class.java)

    override suspend fun getTrackMediaInfo(): TopListResponse? =
        KotlinNetwork.createReceiver(GetTopListRequest())
            .responseOrNull(TopListResponse::class.java)

}
