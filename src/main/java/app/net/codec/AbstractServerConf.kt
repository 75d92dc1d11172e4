/*
 * Frames protobuf requests for a socket server and unframes its replies: an outgoing frame is a
 * 4-byte big-endian total size, then a message-type field written by the subclass, then the
 * encoded body. Subclasses supply the header widths, the type encoding and the endpoint.
 * prepareDataToSend records requestMessageType, and readStream later uses it to resolve replies to
 * non-route requests. The two must therefore run in that order on the same instance, and all
 * requests sent through one instance share that field.
 */
package app.net.codec

import app.crashlog.crypto.LogFileManager
import app.log2.AppLogger
import app.log2.CrashReporter
import com.google.protobuf.nano.MessageNano
import app.net.message.MessageType
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.net.message.ProtobufRouteRequest
import pl.lorletix.libraries.network.newnetwork.TooBigForKafkaException
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.Serializable
import java.nio.ByteBuffer

abstract class AbstractServerConf : Serializable {
    /**
     * Values in milliseconds: SocketCommunication passes connectTimeout to connect and sets
     * readTimeout as the socket's read timeout.
     */
    var connectTimeout = 120000
    var readTimeout = 120000
    private var ssl = false
    /**
     * Set by prepareDataToSend. readStream reads it for non-route replies, and reading it before
     * any request has been prepared throws UninitializedPropertyAccessException.
     */
    lateinit var requestMessageType: app.net.message.MessageType

    abstract val headerSize: Int

    abstract val messageTypeSize: Int

    open val extraHeaderSize: Int
        get() = 0

    open fun checkMessageSize(size: Int) {
        // Frames of 1,048,576 bytes or more are only reported and written to a log file; no
        // exception reaches the caller.
        if (size >= 1048576) {
            val e = TooBigForKafkaException(size, requestMessageType)
            CrashReporter.logException(e)
            LogFileManager.writeToFiles(e.message.toString(), "pelnodex-log.txt")
        }
    }

    open fun isTooShort(size: Int): Boolean {
        // A frame must hold at least the size field and the type field, so with a 4-byte header
        // and a 2-byte type, any size below 6 is rejected.
        return size < this.headerSize + this.messageTypeSize
    }

    @Throws(IOException::class)
    suspend fun prepareDataToSend(request: ProtobufRequest): ByteArray {
        requestMessageType = MessageType.valueOf(request.javaClass)
        // When getResponseModel returns a model, that model is encoded; otherwise communicate()
        // supplies it.
        val requestModel = request.getResponseModel() ?: request.communicate()
        val totalHeaderSize = this.headerSize + this.messageTypeSize + this.extraHeaderSize
        val dataToSend = MessageNano.toByteArray(requestModel)
        // Example: headerSize 4, messageTypeSize 2, extraHeaderSize 0 and a 10-byte body give a
        // total of 16, which is written as the size prefix.
        val headerBytes = ByteBuffer.allocate(this.headerSize).putInt(this.buildTotalSize(totalHeaderSize, dataToSend.size)).array()
        val returnStream = ByteArrayOutputStream()
        val dataterOutputStream = DataOutputStream(returnStream)

        dataterOutputStream.write(headerBytes)
        // Route requests write their own code and group; other requests write the type looked up
        // from their class.
        if (request is ProtobufRouteRequest) {
            writeMessage(dataterOutputStream, request.code, request.group)
        } else {
            this.writeMessageType(dataterOutputStream, requestMessageType)
        }

        dataterOutputStream.write(dataToSend)
        dataterOutputStream.flush()
        dataterOutputStream.close()
        return returnStream.toByteArray()
    }

    @Throws(IOException::class)
    abstract fun writeMessage(dataOutputStream: DataOutputStream, code: Int, group: Int = -1)

    @Throws(IOException::class)
    abstract fun writeMessageType(dataOutputStream: DataOutputStream, messageType: MessageType)

    open fun buildTotalSize(headerSize: Int, dataToSendSize: Int): Int {
        return headerSize + dataToSendSize
    }

    abstract val serverAddress: String

    abstract val port: Int

    @Throws(IOException::class, ClassCastException::class)
    fun readStream(dataInputStream: DataInputStream, request: ProtobufRouteRequest? = null): ServerResponse {
        val totalMessageSize = dataInputStream.readInt()
        if (this.isTooShort(totalMessageSize)) {
            dataInputStream.close()
            throw IOException("Too short message response")
        } else {

            // Route requests look the response class up by the received message code
            val responseClass = if (request != null) {
                // readHeader returns (group, code), and only the code is used as the route map
                // key.
                val message = readHeader(dataInputStream)
                request.getRouteMap()[message.second] as Class<ProtobufMessage>?
            } else {
                val messageType = readMessageType(dataInputStream, requestMessageType)
                if (messageType == MessageType.UNKNOWN) {
                    dataInputStream.close()
                    throw IOException("Unknown Message Type")
                }
                messageType.cls as Class<ProtobufMessage>?
            }

            // For a route request, a code that is missing from the route map counts as a server
            // error response.
            if (request != null && responseClass == null) {
                throw IOException("server error response")
            }
            if (responseClass == null) {
                val ex = IOException("no resposne class: request type $requestMessageType")
                AppLogger.logException(ex)
                throw ex
            }
            // The body is what remains after the size and type fields, e.g. 16 - 2 - 4 = 10;
            // extraHeaderSize is not subtracted here.
            val bodySize = getBodySize(totalMessageSize, this.messageTypeSize, this.headerSize)
            // A size of zero, a negative size or one above 2,097,151 gives an empty body, and
            // nothing more is read from the stream. The response's size still carries the computed
            // value.
            if (bodySize in 1..2_097_151) {
                val byteArray = ByteArray(bodySize)
                dataInputStream.readFully(byteArray)
                return ServerResponse(byteArray, responseClass, bodySize)
            } else {

                AppLogger.logDebug("KotlinNetwork  response emptyBody: $responseClass")
                return ServerResponse(ByteArray(0), responseClass, bodySize)
            }
        }
    }

    @Throws(IOException::class)
    abstract fun readHeader(dataInputStream: DataInputStream): Pair<Int, Int>

    @Throws(IOException::class)
    abstract fun readMessageType(dataInputStream: DataInputStream, requestMessageType: MessageType): MessageType

    open fun getBodySize(size: Int, messageTypeSize: Int, messageSizeSize: Int): Int {
        return size - messageTypeSize - messageSizeSize
    }

    open val isSsl: Boolean
        get() = ssl

    /**
     * Holds the raw body, the class to parse it into and the computed body size. As an inner
     * class, each instance keeps a reference to the configuration that read it.
     */
    inner class ServerResponse(val bytes: ByteArray, val responseClass: Class<ProtobufMessage>, val size: Int)
}
