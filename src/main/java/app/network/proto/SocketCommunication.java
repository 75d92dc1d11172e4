/*
 * Carries one request over a fresh TCP connection as a length-prefixed frame and reads one
 * length-prefixed reply. send encodes the request, connects with per-request or default timeouts,
 * writes the frame, and stores the declared reply length and bytes in fields. After
 * ProtoCommunication closes the streams, notifyListener parses those stored bytes into the reply
 * class of the request's message type. The fields messageType, responseLength and responseBytes
 * carry this state from send to notifyListener.
 */
package app.network.proto;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;

import app.config.AppConfig;
import me.ixnobex.sdk.util.Log;
import com.google.protobuf.nano.MessageNano;

public class SocketCommunication extends ProtoCommunication {

    private static final int CONNECT_TIMEOUT_MS = 5 * 1000;
    /**
     * The read timeout is 1.5 times the 5000 ms connect default, that is 7500 ms.
     */
    private static final int READ_TIMEOUT_MS = (int) (1.5f * 5 * 1000);

    public static final int RETRY_COUNT = 4;
    public static final int MAX_RETRY_COUNT = 5;

    private Socket socket = null;
    private DataInputStream input = null;
    private DataOutputStream output = null;

    private Request2 request = null;
    private MessageType messageType = MessageType.UNKNOWN;

    private long responseLength;
    private byte[] responseBytes = null;

    public SocketCommunication(NetworkListener listener, Request2 request) {
        super(listener, request);
    }

    /**
     * A request value of zero or below means unset: 0 gives 5000 ms, while 2000 gives 2000 ms.
     */
    private int getConnectTimeout(Request2 request) {
        if (request.getConnectionTimeout() > 0) {
            return request.getConnectionTimeout();
        }

        return CONNECT_TIMEOUT_MS;
    }

    private int getReadTimeout(Request2 request) {
        if (request.getReadTimeout() > 0) {
            return request.getReadTimeout();
        }

        return READ_TIMEOUT_MS;
    }

    // frame: 4-byte total length, 1-byte message type, protobuf payload
    private byte[] encodeRequest(Request2 request) throws IOException {
        MessageNano requestMessage = request.toProto();
        // A request without a proto message is not sent. send then returns before opening a
        // socket, and sendMessage still goes on to notifyListener.
        if (requestMessage == null) {
            return null;
        }
        // The type byte comes from the request class, so a BeaconsRequest is sent with code 1. The
        // same type later selects the reply class in notifyListener.
        messageType = MessageType.fromRequestClass(request.getClass());
        if (messageType == null) {
            return null;
        }
        byte[] requestData = MessageNano.toByteArray(requestMessage);
        // The big-endian length counts itself and the type byte, so a 10-byte payload gives a
        // length of 15 and a 15-byte frame.
        byte[] length = ByteBuffer.allocate(4).putInt(4 + 1 + requestData.length).array();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);

        dos.write(length);
        dos.write(messageType.getValue());
        dos.write(requestData);
        dos.flush();
        return baos.toByteArray();
    }

    @Override
    public void close() throws IOException {
        // Fields are null when send stopped before connecting. The socket is closed after the
        // streams that wrap its streams.
        if (input != null) {
            input.close();
        }
        if (output != null) {
            output.close();
        }
        if (socket != null) {
            socket.close();
        }
    }

    @Override
    public void notifyListener(NetworkListener listener) throws IOException {
        if (listener == null) {
            return;
        }
        // Three cases follow: a length that was read into a buffer is parsed; any other nonzero
        // length, whether negative or 1 MiB and above, is a failure; and a zero length yields an
        // empty reply of the expected class.
        if (responseLength > 0 && responseBytes != null) {
            try {
                // Parsed with the request's message type, so a reply to BEACON_SAMPLE_REQUEST is
                // read as a TimestampResponse.
                Response2 response = ResponseFactory.parseResponse(messageType, responseBytes);
                Log.d("ProtoCommunication - wysano " + response);
                if (response != null) {
                    listener.onResponse(response, getRequest());
                } else {
                    throw new IOException("ProtoCommunication - null response - messageType " + messageType);
                }
            } catch (Error e) {
                // Errors from parsing or from the listener are turned into IOException, so
                // sendMessage reports the exchange as failed.
                Log.e(new IOException("ProtoCommunication - Error - messageType " + messageType + e.toString()));
                throw new IOException("ProtoCommunication - Error - meassegeType " + messageType + " " + e.toString());
            }
        } else if (responseLength != 0) {
            Log.e(new IOException("NULL buffer"));
            throw new IOException("NULL buffer");
        } else {
            // A zero length delivers a default-valued reply without reading any payload.
            listener.onResponse(ResponseFactory.createEmptyResponse(messageType), getRequest());
        }
    }

    @Override
    public void resetDefaults() {
        setAddress(AppConfig.getServerHost());
        setPort(AppConfig.getServerPort());
    }

    @Override
    public void send(Request2 request) throws IOException {
        // Cleared first so that bytes from an earlier send are never delivered for this one.
        responseBytes = null;
        byte[] buffer = encodeRequest(request);
        if (buffer == null) {
            return;
        }
        InetSocketAddress socketAddress = new InetSocketAddress(getAddress(), getPort());
        socket = new Socket();
        this.request = request;
        // The read timeout is set before connecting so the blocking reads in readResponseBytes are
        // bounded; connect uses its own timeout.
        socket.setSoTimeout(getReadTimeout(request));
        socket.connect(socketAddress, getConnectTimeout(request));
        if (socket.isConnected()) {
            input = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            output = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            output.write(buffer);
            output.flush();
            Log.d("ProtoCommunication - odbieranie");
            // The reply is read on the same connection right after the flush, and nothing more is
            // written.
            responseBytes = readResponseBytes(input);
        }
    }

    public byte[] readResponseBytes(DataInputStream input) throws IOException {
        // Reads a 4-byte big-endian length. A stream that ends before these bytes throws
        // EOFException, which ends the exchange as failed.
        responseLength = input.readInt();
        // Only lengths from 1 up to 1 MiB minus one are read. For example, 2,000,000 leaves the
        // buffer null, and notifyListener then rejects it because the length is nonzero.
        if (responseLength > 0 && responseLength < 1024 * 1024) {
            responseBytes = new byte[(int) responseLength];
            input.readFully(responseBytes);
        }

        return responseBytes;
    }
}
