/*
 * Runs one request/reply exchange on an executor thread and turns its outcome into listener
 * callbacks. run calls sendMessage, which has the subclass send the request, always closes the
 * connection, and then has the subclass parse and deliver the reply. A failure in sending or
 * delivery ends in a call to onFail, except a CommunicationException during delivery, which
 * propagates out of run. Server host and port are read from AppConfig when the object is built and
 * can be overridden through the setters before it runs.
 */
package app.network.proto;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

import app.config.AppConfig;
import core.network.error.CommunicationException;
import me.ixnobex.sdk.util.Log;

public abstract class ProtoCommunication implements Runnable {

    private NetworkListener listener;
    private Request2 request;
    private String address;
    private int port;

    public ProtoCommunication(NetworkListener listener, Request2 request) {
        this.listener = listener;
        this.request = request;
        this.address = AppConfig.getServerHost();
        this.port = AppConfig.getServerPort();
    }

    /**
     * Metoda wysylajaca wiadomosc do serwera
     */
    private void sendMessage() {
        // responseSendError starts true and is cleared only when send returns normally, so any
        // thrown exception or Error leaves the exchange marked as failed.
        boolean responseFail = false;
        boolean responseSendError = true;

        Log.d("Communication sendMessage " + request.getClass().getSimpleName());
        try {
            send(request);
            responseSendError = false;
        } catch (IOException e) {
            Log.e(e);
        } catch (Exception e) {
            Log.e(e);
        } catch (Error e) {
            // An Error is logged, wrapped in an IOException, instead of being rethrown, so it does
            // not escape run.
            Log.e(new IOException("ProtoCommunication - Error " + e.toString()));
        } finally {
            // Closing happens in finally, so the connection is released whether or not send
            // succeeded, and before the stored reply bytes are parsed.
            try {
                close();
            } catch (IOException e) {
                Log.e(e);
            }
        }
        // Delivery is attempted only after a complete send. A parse failure, a null pointer or any
        // other exception during delivery marks the exchange as failed.
        if (responseSendError == false) {
            try {
                notifyListener(getListener());
            } catch (InvalidProtocolBufferNanoException e) {
                Log.e(e);
                responseFail = true;
            } catch (NullPointerException e) {
                Log.e(e);
                responseFail = true;
            } catch (CommunicationException e) {
                // CommunicationException is not turned into onFail; it leaves run and reaches the
                // executor thread.
                throw e;
            } catch (Exception e) {
                Log.e(e);
                responseFail = true;
            }

        }
        // Reached at most once per run, so one onFail covers either kind of failure.
        if (responseSendError || responseFail) {
            MessageType messageType = MessageType.fromRequestClass(request.getClass());
            Log.w("ProtoCommunication - FAIL: " + messageType);
            getListener().onFail(getRequest());
        }
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public NetworkListener getListener() {
        return listener;
    }

    public int getPort() {
        return port;
    }

    public Request2 getRequest() {
        return request;
    }

    /**
     * Must write the request and read the raw reply, throwing on any transport problem.
     */
    abstract public void send(Request2 request) throws Exception;

    /**
     * Called after close, so it must work only from state captured during send.
     */
    abstract public void notifyListener(NetworkListener listener) throws IOException;

    abstract public void close() throws IOException;

    abstract public void resetDefaults();

    @Override
    public void run() {
        sendMessage();
    }
}
