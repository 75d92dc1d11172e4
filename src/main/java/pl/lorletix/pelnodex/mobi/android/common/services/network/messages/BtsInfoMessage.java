package pl.lorletix.pelnodex.mobi.android.common.services.network.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.gps.model.Header;
import app.proto.messages2.Messages12;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

/**
 * Sends the stored cell (BTS) readings to the old main server, each reading one text entry; the
 * server answers with a PushMessage. No proto of the tree has its fields: the header goes in
 * field 1 and each entry in field 2 (repeated).
 */
public class BtsInfoMessage extends NetworkMessage {
    private static final long serialVersionUID = 1L;

    private final ArrayList<String> entries = new ArrayList<>();

    public void addEntry(String entry) {
        entries.add(entry);
    }

    @Override
    public MessageNano createProtobufObject() {
        final Messages12.Metadata header;
        try {
            header = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> new Header().createHeaderAsync(continuation));
        } catch (InterruptedException e) {
            // the task fails this try, as for a network error
            throw new IllegalStateException(e);
        }
        return new Body(header, entries);
    }

    private static final class Body extends MessageNano {
        private final Messages12.Metadata header;
        private final List<String> entries;

        Body(Messages12.Metadata header, List<String> entries) {
            this.header = header;
            this.entries = entries;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeMessage(1, header);
            for (String entry : entries) {
                output.writeString(2, entry);
            }
        }

        @Override
        protected int computeSerializedSize() {
            int size = CodedOutputByteBufferNano.computeMessageSize(1, header);
            for (String entry : entries) {
                size += CodedOutputByteBufferNano.computeStringSize(2, entry);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) {
            throw new UnsupportedOperationException("request body: written, never read here");
        }
    }
}
