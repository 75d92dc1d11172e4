package app.radio.domain.server

import app.permission.Result2
import app.radio.api.RadioApi
import app.network.messages.radio.RadioResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.lorletix.libraries.radio.R

/**
 * Use case do wysłania polubienia piosenki.
 *
 * Wysyła polubienie do serwera z informacjami o piosence.
 */
class SendLikeUseCase(
    private val serverRepository: RadioApi,
) {
    /**
     * Wysyła polubienie piosenki na serwer.
     *
     * @param trackArtist Nazwa artysty (wymagane)
     * @param trackTitle Tytuł piosenki (wymagane)
     * @param trackId ID piosenki (opcjonalne)
     * @param album Nazwa albumu (opcjonalne)
     * @param source Źródło polubienia (opcjonalne)
     * @return Flow z odpowiedzią z serwera lub błędem
     */
    fun sendLike(
        trackArtist: String,
        trackTitle: String,
        trackId: Long? = null,
        album: String? = null,
        source: String? = null
    ): Flow<Result2<RadioResponse>> = flow {
        try {
            // Idle is emitted first so the collector sees a pending state while the like is sent.
            emit(Result2.Idle())
            val result = serverRepository.sendRadioLikes(
                trackId = trackId,
                trackArtist = trackArtist,
                trackTitle = trackTitle,
                mediaId = album,
                eventId = source
            )
            // A null server result is a failure with the generic retry message, not an empty
            // success.
            if (result == null) {
                emit(Result2.Error(message = R.string.error_try_again))
            } else {
                emit(Result2.Success(data = result))
            }
        } catch (ex: Exception) {
            // Exceptions from the call surface as an Error with the localized message, which may
            // be null.
            emit(Result2.Error(message = ex.localizedMessage))
        }
    }
}
