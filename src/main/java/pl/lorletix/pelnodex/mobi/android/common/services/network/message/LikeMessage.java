package pl.lorletix.pelnodex.mobi.android.common.services.network.message;

import com.google.protobuf.nano.MessageNano;

import app.gps.model.Header;
import app.proto.messages2.Messages12;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

/**
 * The user's answer to the "like us" page (0 skipped, 1 liked, 2 unliked), sent to the old main
 * server with no answer expected: the header and the answer as the record's index.
 */
public class LikeMessage extends NetworkMessage {
    private static final long serialVersionUID = 1L;

    private final int code;

    public LikeMessage(int code) {
        this.code = code;
    }

    @Override
    public MessageNano createProtobufObject() {
        Messages12.SampleRecord like = new Messages12.SampleRecord();
        try {
            like.first = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> new Header().createHeaderAsync(continuation));
        } catch (InterruptedException e) {
            // the task fails this try, as for a network error
            throw new IllegalStateException(e);
        }
        like.setIndex(code);
        return like;
    }
}
