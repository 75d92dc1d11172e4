package pl.lorletix.pelnodex.mobi.android.common.services.network.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

import pl.lorletix.pelnodex.mobi.android.common.services.network.InboundMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.MessageType;

/**
 * The old main server asking the app for a message of a given type (e.g. PUSH_BTS_INFO_REAUEST:
 * measure and send the cell readings again); the type's id is field 1.
 */
public class PushMessage extends InboundMessage {
    private static final long serialVersionUID = 1L;

    private MessageType type = MessageType.UNKNOWN;

    @Override
    public void parseFrom(byte[] data) throws IOException {
        CodedInputByteBufferNano input = CodedInputByteBufferNano.newInstance(data);
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            if (WireFormatNano.getTagFieldNumber(tag) == 1) {
                type = MessageType.fromId(input.readInt32());
            } else {
                WireFormatNano.parseUnknownField(input, tag);
            }
        }
    }

    public MessageType getType() {
        return type;
    }
}
