package pl.lorletix.pelnodex.mobi.android.common.services.network;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;

import app.net.codec.AbstractServerConf;
import app.net.codec.OneByteCodec;

/**
 * Request of the legacy network hub. It is Serializable so NetworkService can take it from an
 * intent extra; the task of NetworkDispatcher writes createProtobufObject() to the server that
 * provideServerConf() names, framed with the message's one-byte MessageType id.
 */
public abstract class NetworkMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private CommunicationType communicationType = CommunicationType.SOCKET;
    /**
     * 0 keeps the timeouts of the server configuration.
     */
    private int connectionTimeout = 0;
    private int readTimeout = 0;

    public CommunicationType getCommunicationType() {
        return communicationType;
    }

    public void setCommunicationType(CommunicationType communicationType) {
        this.communicationType = communicationType;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * True when the server answers this request, i.e. its MessageType names a response class.
     */
    public boolean hasResponse() {
        return MessageType.fromClass(getClass()).getResponseClass() != null;
    }

    /**
     * The old main server unless a message names another one.
     */
    protected AbstractServerConf provideServerConf() {
        return new OneByteCodec();
    }

    public abstract MessageNano createProtobufObject();
}
