/*
 * Wraps a protobuf request in a receiver whose send, receive and responseOrNull calls all go
 * through KotlinNetworkInternal.send. setListener replaces the callback that runs after each
 * sendRequest that returns without throwing.
 */
package app.network

import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest

object KotlinNetwork {

    fun <Request : ProtobufRequest> createReceiver(request: Request) = KtNetworkReceiver(request)

    fun setListener(listener: () -> Unit) {
        KotlinNetworkInternal.listener = listener
    }

    class KtNetworkReceiver<Request : ProtobufRequest>(private val request: Request) {

        // Sends the request without reading a typed response
        suspend fun send() {
            send(ProtobufMessage::class.java)
        }

        /**
         * Reified, so callers write receive<Foo>() instead of passing Foo's class.
         */
        suspend inline fun <reified Response : ProtobufMessage> receive() = send(Response::class.java)
        suspend fun <Response : ProtobufMessage> send(responseClass: Class<Response>): NetworkResponse<Request, Response> {
            return KotlinNetworkInternal.send(request, responseClass)
        }

        suspend inline fun <reified Response : ProtobufMessage> responseOrNull(): Response? = responseOrNull(Response::class.java)
        suspend fun <Response : ProtobufMessage> responseOrNull(responseClass: Class<Response>): Response? {
            // Null on an IOException, a token error or an error response, since each of these
            // leaves response unset.
            return send(responseClass = responseClass).response
        }

    }
}
