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
import app.network.messages.radio.SendRadioMessageRequest
import app.network.messages.radio.TopListResponse
import app.radio.api.RadioApi

/**
 * Each call builds a new receiver for its request and suspends until communicate returns the typed
 * response. Results are nullable, and this class caches nothing between calls.
 */
internal class RadioRemoteDataSource : RadioApi {

    /**
     * Text, audio and audioLength are all optional and reach the request unchanged. The return
     * type is inferred from communicate with MessageTypeResponse.
     */
    override suspend fun sendVoiceFeedback(
        position: Coordinates,
        text: String?,
        audio: ByteArray?,
        audioLength: Int?
    ) =
        KotlinNetwork.createReceiver(SendRadioMessageRequest(position, text, audio, audioLength))
            .communicate(MessageTypeResponse::class.java)

    override suspend fun getRadioProgram(): RadioProgramsResponse? =
        KotlinNetwork.createReceiver(GetProgramRequest())
            .communicate(RadioProgramsResponse::class.java)

    override suspend fun getLikes(): GetLikesResponse? =
        KotlinNetwork.createReceiver(GetLikesRequest())
            .communicate(GetLikesResponse::class.java)

    /**
     * mediaId is sent as the request's musicFileId. Named arguments keep the adjacent String and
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
                trackArtist = trackArtist,
                trackTitle = trackTitle,
                trackId = trackId,
                musicFileId = mediaId,
                eventId = eventId
            )
        ).communicate(RadioResponse::class.java)

    override suspend fun getFeedback(id: Int): GetFeedbackMessageResponse? =
        KotlinNetwork.createReceiver(GetFeedbackMessageRequest(id))
            .communicate(GetFeedbackMessageResponse::class.java)

    override suspend fun getMediaInfo(): GetMediaInfoResponse? =
        KotlinNetwork.createReceiver(GetMediaInfoRequest())
            .communicate(GetMediaInfoResponse::class.java)

    /**
     * limit and offset go straight into the request. With the usual paging meaning, limit 20 and
     * offset 40 ask for the third page of 20.
     */
    override suspend fun getRadioMessages(limit: Int, offset: Int): FeedbacksResponse? =
        KotlinNetwork.createReceiver(GetRadioMessagesRequest(limit, offset))
            .communicate(FeedbacksResponse::class.java)

    override suspend fun getRadioTopList(): TopListResponse? =
        KotlinNetwork.createReceiver(GetTopListRequest())
            .communicate(TopListResponse::class.java)

}
