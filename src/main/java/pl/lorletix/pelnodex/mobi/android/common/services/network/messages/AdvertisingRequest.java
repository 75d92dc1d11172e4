package pl.lorletix.pelnodex.mobi.android.common.services.network.messages;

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
import pl.lorletix.pelnodex.mobi.android.common.services.network.enums.AdvertisingType;

/**
 * Asks the old main server for the partner banners of the given slots; answered by
 * AdvertisingResponse. No proto of the tree has its fields: the header goes in field 1 and each
 * slot's value in field 2 (repeated).
 */
public class AdvertisingRequest extends NetworkMessage {
    private static final long serialVersionUID = 1L;

    private final ArrayList<AdvertisingType> types = new ArrayList<>();

    public void addType(AdvertisingType type) {
        types.add(type);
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
        return new Body(header, types);
    }

    private static final class Body extends MessageNano {
        private final Messages12.Metadata header;
        private final List<AdvertisingType> types;

        Body(Messages12.Metadata header, List<AdvertisingType> types) {
            this.header = header;
            this.types = types;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeMessage(1, header);
            for (AdvertisingType type : types) {
                output.writeInt32(2, type.getValue());
            }
        }

        @Override
        protected int computeSerializedSize() {
            int size = CodedOutputByteBufferNano.computeMessageSize(1, header);
            for (AdvertisingType type : types) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, type.getValue());
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) {
            throw new UnsupportedOperationException("request body: written, never read here");
        }
    }
}
