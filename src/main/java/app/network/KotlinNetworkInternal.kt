/*
 * Runs a protobuf request over a socket on the IO dispatcher and turns the outcome into a
 * NetworkResponse. A returned result is passed through, an IOException is logged and wrapped, and
 * a token error becomes an INCORRECT_TOKEN status error response.
 */
package app.network

import app.insurance.query.request.StatusResponse
import app.kiosk.mapper.ErrorCode
import app.log2.AppLogger
import app.net.message.MessageType
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import pl.lorletix.libraries.network.model.kiosk.TokenErrorException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

object KotlinNetworkInternal {
    /**
     * Defaults to a no-op so send can call it without a null check.
     */
    var listener: () -> Unit = {}

    suspend inline fun <T : ProtobufRequest, reified R : ProtobufMessage> send(request: T): NetworkResponse<T, R> = send(request, R::class.java)
    suspend fun <T : ProtobufRequest, R : ProtobufMessage> send(request: T, responseClass: Class<out R>): NetworkResponse<T, R> = withContext(Dispatchers.IO) {
        try {
            SocketCommunication<T, R>(request.serverConf, responseClass)
                    .sendRequest(request)
                    .also { listener.invoke() }
        } catch (e: IOException) {
            AppLogger.logError("KotlinNetwork - Error sending ${MessageType.valueOf(request.javaClass)}", e)
            NetworkResponse.ofException(request, e)
        } catch (e: TokenErrorException) {
            NetworkResponse.ofErrorResponse(request, StatusResponse(ErrorCode.INCORRECT_TOKEN))
        }
    }
}
