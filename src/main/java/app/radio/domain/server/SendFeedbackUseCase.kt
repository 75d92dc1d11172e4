/*
 * Wraps RadioApi.sendVoiceFeedback in a cold Flow that emits Idle first, then one Success or
 * Error, turning a null reply or any thrown Exception into Error.
 */
package app.radio.domain.server

import app.network.messages.radio.MessageTypeResponse
import app.permission.Result2
import app.radio.api.RadioApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.radio.R

class SendFeedbackUseCase(
    private val serverRepository: RadioApi,
) {
    fun sendFeedback(
        position: Coordinates,
        filename: String?,
        filebytes: ByteArray?,
        wantDisconnectFromRadio: Int?,
    ): Flow<Result2<MessageTypeResponse>> = flow {
        try {
            emit(Result2.Idle())
            // Passes filename as text and wantDisconnectFromRadio as audioLength; it runs again on
            // each collection of the flow.
            val result = serverRepository.sendVoiceFeedback(
                position = position,
                text = filename,
                audio = filebytes,
                audioLength = wantDisconnectFromRadio,
            )
            if (result == null)
                emit(Result2.Error(message = R.string.error_try_again))
            else
                emit(Result2.Success(data = result))
        } catch (ex: Exception) {
            // localizedMessage can be null, so this Error may carry no text.
            emit(Result2.Error(message = ex.localizedMessage))
        }
    }
}
