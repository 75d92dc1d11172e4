/*
 * Wraps one feedback request for a track as a cold flow: each collection emits Idle, then calls
 * the repository's getFeedback, then emits Success with the response or Error.
 */
package app.radio.domain.server

import app.network.messages.radio.GetFeedbackMessageResponse
import app.permission.Result2 as Result
import app.radio.api.RadioApi as RadioApiRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.lorletix.libraries.radio.R

class GetFeedbackUseCase(private val serverRepository: RadioApiRepository) {
    fun load(trackId: Int): Flow<Result<GetFeedbackMessageResponse>> = flow {
        try {
            emit(Result.Idle())
            val response = serverRepository.getFeedback(trackId)
            if (response == null) {
                // A null response becomes a generic retry string resource rather than a thrown
                // error.
                emit(Result.Error(message = R.string.error_try_again))
            } else {
                emit(Result.Success(response))
            }
        } catch (e: Exception) {
            emit(Result.Error(message = e.localizedMessage))
        }
    }
}
