package app.network.proto;

import java.io.Serializable;

import com.google.protobuf.nano.MessageNano;

/**
 * Base of all outgoing messages; toProto supplies the payload. SocketCommunication sends nothing
 * when it returns null.
 */
public abstract class Request2 implements Serializable {

    private static final long serialVersionUID = 4936415534303083475L;

    /**
     * 0 means unset; SocketCommunication replaces any value of 0 or below with its own default.
     */
    private int readTimeout = 0;
    private int connectionTimeout = 0;
    private boolean enabled = true;

    public abstract MessageNano toProto();

    public void setConnectionTimeout(int timeout) {
        this.connectionTimeout = timeout;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Zwraca wartość timeoutu połączenia (w milisekundach), lub 0 jeśli nie ustawiono.
     * przy 0 walonajwyzej default
     */
    public int getConnectionTimeout() {
        return connectionTimeout;
    }


    public void setReadTimeout(int timeout) {
        this.readTimeout = timeout;
    }

    /**
     * Zwraca wartość timeoutu odczytu (w milisekundach), lub 0 jeśli nie ustawiono.
     * przy 0 walonajwyzej default
     */
    public int getReadTimeout() {
        return readTimeout;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
