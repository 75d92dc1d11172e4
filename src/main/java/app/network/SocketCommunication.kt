/*
 * Runs one request-response exchange per call, each over a fresh TCP or TLS socket. sendRequest
 * frames the request with the server configuration and connects using its timeouts. On TLS it also
 * checks the host name. It then writes the frame, reads one framed reply and parses the body into
 * the class the configuration resolved. Once connected, every path closes the socket, and a reply
 * of an unexpected class is returned as an error response instead of being thrown.
 */
package app.network

import app.crashlog.crypto.LogFileManager
import app.log2.AppLogger
import app.net.codec.AbstractServerConf
import app.net.message.PassthroughMessage
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.net.message.ProtobufRouteRequest
import app.network.messages.tracklist.SendTrackDataRequest
import app.proto.cache.ProtoCache
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketException
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class SocketCommunication<T : ProtobufRequest, R : ProtobufMessage>(val serverConf: AbstractServerConf,
                                                                    private val responseClass: Class<out ProtobufMessage>) {

    private val tag = "KotlinNetwork"

    /**
     * The check uses the class given at construction because R is erased at runtime; a message of
     * any other class yields null.
     */
    private fun castResponse(response: ProtobufMessage): R? {
        if (responseClass.isInstance(response)) {
            return response as R
        } else {
            return null
        }
    }

    @Throws(IOException::class, ClassCastException::class)
    suspend fun sendRequest(request: T): NetworkResponse<T, R> {
        // This must run before readStream, because it sets the message type that readStream uses
        // for non-route replies.
        val dataToSend = this.serverConf.prepareDataToSend(request)
        if (request is SendTrackDataRequest) {
            LogFileManager.writeToFiles("SendTrackData - prepared: " + dataToSend.copyOfRange(0, 9), "pelnodex-1.txt")
        }
        val serv = InetSocketAddress(this.serverConf.serverAddress, this.serverConf.port)
        // The TLS choice follows the request's own configuration, while address, port and timeouts
        // come from this instance.
        val socket = if (request.serverConf.isSsl) {
            SSLSocketFactory.getDefault().createSocket()
        } else {
            Socket()
        }
        // Set before connecting, so the read that follows the write is already bounded by the
        // timeout.
        socket.soTimeout = this.serverConf.readTimeout
        socket.connect(serv, this.serverConf.connectTimeout)
        if (socket is SSLSocket) {
            socket.startHandshake()
            // startHandshake does not check the host name, so the default HTTPS verifier matches
            // the session's certificate against the host before any data is sent.
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(serv.hostString, socket.session)) {
                socket.close()
                throw SSLPeerUnverifiedException("Certificate does not match " + serv.hostString)
            }
        }

        if(socket.isConnected) {
            // Any failure while writing or reading closes the socket and rethrows the same error.
            val response = try {
                val dataInputStream = DataInputStream(BufferedInputStream(socket.getInputStream()))
                val outToServer = BufferedOutputStream(socket.getOutputStream())
                outToServer.write(dataToSend, 0, dataToSend.size)
                outToServer.flush()

                this.serverConf.readStream(
                        dataInputStream,
                        request as? ProtobufRouteRequest
                )
            } catch (e: Throwable) {
                socket.close()
                throw e
            }
            // The finally block closes the socket whether parsing succeeds or throws.
            val msg: ProtobufMessage = try {
                parseResponse(response.bytes, response.responseClass)
            } finally {
                socket.close()
            }
            val returnStatement: NetworkResponse<T, R>

            // Passthrough messages are cached together with the raw bytes they were parsed from.
            if (msg is PassthroughMessage) {
                ProtoCache.save(msg, response.bytes)
            }

            val castedResponse = castResponse(msg)
            returnStatement = if (castedResponse != null) {
                AppLogger.logDebug("$tag onSuccess: response ${msg.javaClass.simpleName} request: ${request.javaClass.simpleName}")
                NetworkResponse.ofResponse<T, R>(request, castedResponse)
            } else {
                AppLogger.logDebug("$tag onErrorClassCast: response ${msg.javaClass.simpleName} request: ${request.javaClass.simpleName}")
                NetworkResponse.ofErrorResponse<T, R>(request, msg)
            }

            return returnStatement
        } else {
            // A socket that is not connected is reported as an exception response rather than
            // thrown.
            return NetworkResponse.ofException(request, SocketException("Socket was closed"))
        }
    }


    @Throws(InvalidProtocolBufferNanoException::class)
    fun parseResponse(bytes: ByteArray, responseClass: Class<ProtobufMessage>): ProtobufMessage = responseClass.newInstance().apply {
        parseFrom4(bytes)
    }


}
