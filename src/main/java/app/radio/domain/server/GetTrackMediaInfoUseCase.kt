/*
 * Loads media entries through RadioApi.getRadioTopList and maps them to RadioMediaInfoDto values
 * inside a cold Flow. Each collection emits Idle first, then Success or Error. Error carries
 * R.string.error_try_again when the response is null, or the localized message of any thrown
 * exception, including one raised during the mapping.
 */
package app.radio.domain.server

import app.network.messages.radio.GetMediaInfoResponse
import app.permission.Result2 as Result
import app.radio.api.RadioApi
import x.c.e.t.s.media.MediaType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.lorletix.libraries.radio.R
import pl.lorletix.libraries.radio.data.model.RadioMediaInfoDto

class GetTrackMediaInfoUseCase(
    private val serverRepository: RadioApi
) {

    /**
     * The Success type is List<RadioMediaInfoDto>, so the raw response never reaches collectors.
     * An empty mediaInfoList gives Success with an empty list, not Error.
     */
    fun load(): Flow<Result<List<RadioMediaInfoDto>>> = flow {
        try {
            emit(Result.Idle())
            val response: GetMediaInfoResponse? = serverRepository.getRadioTopList()
            when (response == null) {
                true -> {
                    emit(Result.Error(message = R.string.error_try_again))
                }

                false -> {
                    // A null mediaInfoList throws here, and the catch below turns that into
                    // Result.Error. Each entry keeps its ids, artist and title; only mediaType is
                    // converted through MediaType.fromOrdinal.
                    emit(
                        Result.Success(
                            response.mediaInfoList!!.map { it ->
                                RadioMediaInfoDto(
                                    mediaId = it.mediaId,
                                    eventId = it.eventId,
                                    trackArtist = it.trackArtist,
                                    trackTitle = it.trackTitle,
                                    mediaType = MediaType.fromOrdinal(it.mediaType)
                                )

                            }
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // localizedMessage is nullable, so this Error may carry no message text.
            emit(Result.Error(message = e.localizedMessage))
        }
    }
}
