/*
 * Stand-in for the inbox of the OLD MAIN server (one-byte type 5, group -1) as the legacy hub's TextMessageRequest
 * asks it: the request is the header (Metadata; its language is the user's nick) and the position (SampleRecord).
 * The answer hands over the text messages waiting for that nick, each a LabeledValue (label = title, name = text,
 * kind = url, code = type: 0 message, 1 thanks) repeated in field 1; messages handed over no longer wait. The
 * current table names type 5 of this server ONE_TIME_ACTION_REQUEST, which no built code sends.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages2.Messages12;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class InboxService {

    private InboxService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.ONE_TIME_ACTION_REQUEST, body -> {
            Messages12.SampleRecord request = MessageNano.mergeFrom(new Messages12.SampleRecord(), body);
            List<Messages12.LabeledValue> waiting = request.first == null
                    ? Collections.emptyList() : state.takeTextMessages(request.first.getLanguage());
            return StandInServer.Reply.of(MessageType.ONE_TIME_ACTION_REQUEST, new MessageNano() {
                @Override
                protected int computeSerializedSize() {
                    int size = 0;
                    for (Messages12.LabeledValue message : waiting) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, message);
                    }
                    return size;
                }

                @Override
                public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    for (Messages12.LabeledValue message : waiting) {
                        output.writeMessage(1, message);
                    }
                }

                @Override
                public MessageNano mergeFrom(CodedInputByteBufferNano input) {
                    throw new UnsupportedOperationException("answer only");
                }
            });
        });
    }
}
