package pl.lorletix.pelnodex.mobi.android.common.services.network.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.proto.messages2.Messages12;
import pl.lorletix.libraries.network.model.TextMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.InboundMessage;

/**
 * Answer to TextMessageRequest: the user's text messages, each one LabeledValue (title, text, url,
 * type) repeated in field 1.
 */
public class TextMessagesResponse extends InboundMessage {
    private static final long serialVersionUID = 1L;

    private final ArrayList<TextMessage> messages = new ArrayList<>();

    @Override
    public void parseFrom(byte[] data) throws IOException {
        CodedInputByteBufferNano input = CodedInputByteBufferNano.newInstance(data);
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            if (WireFormatNano.getTagFieldNumber(tag) == 1) {
                Messages12.LabeledValue message = new Messages12.LabeledValue();
                input.readMessage(message);
                messages.add(new TextMessage(message));
            } else {
                WireFormatNano.parseUnknownField(input, tag);
            }
        }
    }

    public List<TextMessage> getMessages() {
        return messages;
    }
}
