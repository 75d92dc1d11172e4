/*
 * Exposes one RadioApi.getTrackMediaInfo call as a cold Flow that emits Idle, then Success, or
 * Error for a null response or a thrown exception.
 */
package app.radio.domain.server

import app.network.messages.radio.TopListResponse
import app.permission.Result2 as Result
import app.radio.api.RadioApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.lorletix.libraries.radio.R

class GetTopListUseCase(
    private val serverRepository: RadioApi
) {

    fun load(): Flow<Result<TopListResponse>> = flow {
        try {
            emit(Result.Idle())
            // The elvis branch runs only when the call returns null, because emit returns Unit
            // rather than null.
            serverRepository.getTrackMediaInfo()?.let { response ->
                emit(Result.Success(response))
            } ?: emit(Result.Error(message = R.string.error_try_again))

        } catch (e: Exception) {
            emit(Result.Error(message = e.localizedMessage))
        }
    }
}
