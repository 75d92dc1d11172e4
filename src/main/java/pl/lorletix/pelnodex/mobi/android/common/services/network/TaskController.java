package pl.lorletix.pelnodex.mobi.android.common.services.network;

import com.google.protobuf.nano.MessageNano;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import app.net.codec.AbstractServerConf;
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.AchievementResponseMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.TicketErrorMessage;

/**
 * One exchange of the legacy network hub: writes the request to its server over a fresh socket,
 * reads the framed answer and reports it to the listener. A failed try is repeated, after the
 * delay, until the tries are used up; then the listener gets onMessageFail.
 */
public class TaskController implements Runnable {
    private final MessageListener listener;
    private final NetworkMessage request;
    private final int tries;
    private final long delay;

    public TaskController(MessageListener listener, NetworkMessage request, int tries, int trFut, long delay) {
        this.listener = listener;
        this.request = request;
        this.tries = Math.max(1, tries);
        this.delay = delay;
    }

    @Override
    public void run() {
        for (int attempt = 1; attempt <= tries; attempt++) {
            if (attempt > 1 && delay > 0) {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    break;
                }
            }
            try {
                InboundMessage response = exchange();
                if (response != null) {
                    deliver(response);
                }
                return;
            } catch (Exception e) {
                // the next try, or onMessageFail below
            }
        }
        listener.onMessageFail(request);
    }

    private void deliver(InboundMessage response) {
        if (response instanceof TicketErrorMessage) {
            ((TicketErrorMessage) response).setRequest(request);
            listener.onMessageTicketError((TicketErrorMessage) response);
        } else if (response instanceof AchievementResponseMessage) {
            ((AchievementResponseMessage) response).setMessageType(MessageType.fromClass(request.getClass()));
            listener.onMessageKafkaReceived(response, request);
        } else {
            NetworkManager.getInstance().cache(response);
            listener.onMessageReceived(response, request);
        }
    }

    /**
     * Frame: total size, one-byte type, protobuf body, as the server configuration writes them.
     * Returns null for a request without a response.
     */
    private InboundMessage exchange() throws Exception {
        AbstractServerConf conf = request.provideServerConf();
        byte[] body = MessageNano.toByteArray(request.createProtobufObject());
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(frame);
        out.writeInt(conf.buildTotalSize(conf.getHeaderSize() + conf.getMessageTypeSize(), body.length));
        conf.writeMessage(out, MessageType.fromClass(request.getClass()).getId(), -1);
        out.write(body);
        out.flush();

        Socket socket = conf.isSsl() ? SSLSocketFactory.getDefault().createSocket() : new Socket();
        try {
            socket.setSoTimeout(request.getReadTimeout() > 0 ? request.getReadTimeout() : conf.getReadTimeout());
            InetSocketAddress endpoint = new InetSocketAddress(conf.getServerAddress(), conf.getPort());
            socket.connect(endpoint,
                    request.getConnectionTimeout() > 0 ? request.getConnectionTimeout() : conf.getConnectTimeout());
            if (socket instanceof SSLSocket) {
                ((SSLSocket) socket).startHandshake();
                if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(endpoint.getHostString(), ((SSLSocket) socket).getSession())) {
                    throw new SSLPeerUnverifiedException("Certificate does not match " + endpoint.getHostString());
                }
            }
            BufferedOutputStream toServer = new BufferedOutputStream(socket.getOutputStream());
            toServer.write(frame.toByteArray());
            toServer.flush();
            if (!request.hasResponse()) {
                return null;
            }
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            int size = in.readInt();
            MessageType type = MessageType.fromId(conf.readHeader(in).getSecond());
            // A type names either an answer itself (ticket error, ticket) or the request it answers.
            Class<?> responseClass = type.getMessageClass() != null && InboundMessage.class.isAssignableFrom(type.getMessageClass())
                    ? type.getMessageClass() : type.getResponseClass();
            if (responseClass == null) {
                throw new IOException("Unknown Message Type " + type);
            }
            byte[] data = new byte[Math.max(0, conf.getBodySize(size, conf.getMessageTypeSize(), conf.getHeaderSize()))];
            in.readFully(data);
            InboundMessage response = (InboundMessage) responseClass.newInstance();
            response.parseFrom(data);
            return response;
        } finally {
            socket.close();
        }
    }
}
