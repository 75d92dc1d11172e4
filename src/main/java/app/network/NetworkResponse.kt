/*
 * Carries the outcome of one request; each factory sets at most one of response, exception and
 * errorResponse. Every on* handler returns this, so calls chain, as in onSuccess
 * {}.onErrorResponse {}.onEmpty {}.
 */
package app.network

import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest

data class NetworkResponse<T : ProtobufRequest, R : ProtobufMessage>(
    val request: T,
    val response: R?,
    val exception: Exception?,
    val errorResponse: ProtobufMessage?) {

    fun onErrorResponse(action: (ProtobufMessage) -> Unit): NetworkResponse<T, R> {
        errorResponse?.let(action)
        return this
    }

    /**
     * Fires for exceptions and for error responses alike, since both factories leave response
     * null.
     */
    fun onNoResponse(action: () -> Unit): NetworkResponse<T, R> {
        if (response == null) {
            action()
        }
        return this
    }

    fun onEmpty(action: () -> Unit): NetworkResponse<T, R> {
        // Among the factories, only an ofException result reaches this branch.
        if (response == null && errorResponse == null) {
            action()
        }
        return this
    }

    fun onSuccess(action: (R) -> Unit): NetworkResponse<T, R> {
        response?.let(action)
        return this
    }

    /**
     * As a member, this takes precedence over the standard let extension; it passes this and
     * returns the transform's result, ending a chain.
     */
    fun <S> let(transform: (NetworkResponse<T, R>) -> S): S = transform(this)

    companion object {
        fun <T : ProtobufRequest, R : ProtobufMessage> ofErrorResponse(request: T, response: ProtobufMessage) = NetworkResponse<T, R>(
            request = request,
            response = null,
            exception = null,
            errorResponse = response
        )

        fun <T : ProtobufRequest, R : ProtobufMessage> ofException(request: T, reason: Exception) = NetworkResponse<T, R>(
            request = request,
            response = null,
            exception = reason,
            errorResponse = null
        )

        fun <T : ProtobufRequest, R : ProtobufMessage> ofResponse(request: T, response: R) = NetworkResponse<T, R>(
            request = request,
            response = response,
            exception = null,
            errorResponse = null
        )
    }
}
