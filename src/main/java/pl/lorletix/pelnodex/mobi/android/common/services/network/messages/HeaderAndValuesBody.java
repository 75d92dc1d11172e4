package pl.lorletix.pelnodex.mobi.android.common.services.network.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.List;

import app.gps.model.Header;
import app.proto.messages2.Messages12;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Body of an old-hub request that no proto of the tree has: the old main server's header in
 * field 1, then the request's values in field 2 (repeated), numbers or texts.
 */
final class HeaderAndValuesBody extends MessageNano {
    private final Messages12.Metadata header;
    private final List<?> values;

    private HeaderAndValuesBody(Messages12.Metadata header, List<?> values) {
        this.header = header;
        this.values = values;
    }

    static HeaderAndValuesBody of(List<?> values) {
        try {
            return new HeaderAndValuesBody(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> new Header().createHeaderAsync(continuation)), values);
        } catch (InterruptedException e) {
            // the task fails this try, as for a network error
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeMessage(1, header);
        for (Object value : values) {
            if (value instanceof Integer) {
                output.writeInt32(2, (Integer) value);
            } else {
                output.writeString(2, (String) value);
            }
        }
    }

    @Override
    protected int computeSerializedSize() {
        int size = CodedOutputByteBufferNano.computeMessageSize(1, header);
        for (Object value : values) {
            size += value instanceof Integer ? CodedOutputByteBufferNano.computeInt32Size(2, (Integer) value)
                    : CodedOutputByteBufferNano.computeStringSize(2, (String) value);
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) {
        throw new UnsupportedOperationException("request body: written, never read here");
    }
}
