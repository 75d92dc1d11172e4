/*
 * Wraps one RadioApi.getRadioLikes call in a cold Flow. Each collection emits Idle, then Success
 * with the response, or Error with R.string.error_try_again when the response is null, or Error
 * with the exception's localized message when the call throws.
 */
package app.radio.domain.server

import app.network.messages.radio.RadioProgramsResponse
import app.permission.Result2 as Result
import app.radio.api.RadioApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.lorletix.libraries.radio.R

class GetProgramUseCase(
    private val serverRepository: RadioApi
) {

    /**
     * Nothing runs until the flow is collected, and every new collection repeats the network call.
     */
    fun load(): Flow<Result<RadioProgramsResponse>> = flow {
        try {
            emit(Result.Idle())
            val response = serverRepository.getRadioLikes()
            when (response == null) {
                true -> {
                    emit(Result.Error(message = R.string.error_try_again))
                }

                false -> {
                    emit(
                        Result.Success(
                            response
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // localizedMessage is nullable, so this Error may carry no text.
            emit(Result.Error(message = e.localizedMessage))
        }
    }
}
