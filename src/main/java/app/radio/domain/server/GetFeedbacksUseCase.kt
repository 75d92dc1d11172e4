/*
 * Exposes a paged request as a cold flow: each collection emits Idle, calls the repository's
 * getRadioProgram with page and pageSize, and emits Success or Error.
 */
package app.radio.domain.server

import app.network.messages.radio.FeedbacksResponse
import app.permission.Result2 as Result
import app.radio.api.RadioApi as RadioApiRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.lorletix.libraries.radio.R

class GetFeedbacksUseCase(private val serverRepository: RadioApiRepository) {
    fun load(page: Int, pageSize: Int): Flow<Result<FeedbacksResponse>> = flow {
        try {
            emit(Result.Idle())
            val response = serverRepository.getRadioProgram(page, pageSize)
            if (response == null) {
                emit(Result.Error(message = R.string.error_try_again))
            } else {
                emit(Result.Success(response))
            }
        } catch (e: Exception) {
            // Any exception thrown by the call ends in Error carrying its localized message, which
            // Throwable allows to be null.
            emit(Result.Error(message = e.localizedMessage))
        }
    }
}
