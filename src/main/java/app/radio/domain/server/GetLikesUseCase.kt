/*
 * Loads a result that takes no arguments as a cold flow: each collection emits Idle, calls the
 * repository's getFeedbacks, and emits Success with the response or Error.
 */
package app.radio.domain.server

import app.network.messages.radio.GetLikesResponse
import app.permission.Result2 as Result
import app.radio.api.RadioApi as RadioApiRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.lorletix.libraries.radio.R

class GetLikesUseCase(private val serverRepository: RadioApiRepository) {
    fun load(): Flow<Result<GetLikesResponse>> = flow {
        try {
            emit(Result.Idle())
            val response = serverRepository.getFeedbacks()
            // Null and thrown failures stay distinct: null maps to the retry string resource,
            // exceptions to their localized message.
            if (response == null) {
                emit(Result.Error(message = R.string.error_try_again))
            } else {
                emit(Result.Success(response))
            }
        } catch (e: Exception) {
            emit(Result.Error(message = e.localizedMessage))
        }
    }
}
