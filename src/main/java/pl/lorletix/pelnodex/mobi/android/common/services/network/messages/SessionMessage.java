package pl.lorletix.pelnodex.mobi.android.common.services.network.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

import pl.lorletix.pelnodex.mobi.android.common.services.network.InboundMessage;

/**
 * A session the old main server opens for the user: whether it was granted (field 1) and its key
 * (field 2).
 */
public class SessionMessage extends InboundMessage {
    private static final long serialVersionUID = 1L;

    private boolean sessionId;
    private String sessionKey = "";

    @Override
    public void parseFrom(byte[] data) throws IOException {
        CodedInputByteBufferNano input = CodedInputByteBufferNano.newInstance(data);
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            switch (WireFormatNano.getTagFieldNumber(tag)) {
                case 1: sessionId = input.readBool(); break;
                case 2: sessionKey = input.readString(); break;
                default: WireFormatNano.parseUnknownField(input, tag);
            }
        }
    }

    public boolean getSessionId() {
        return sessionId;
    }

    public String getSessionKey() {
        return sessionKey;
    }
}
