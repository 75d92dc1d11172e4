package pl.lorletix.pelnodex.mobi.android.common.services.network.message;

import com.google.protobuf.nano.MessageNano;

import app.gps.model.GpsPosition;
import app.gps.model.Header;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.proto.messages2.Messages12;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

/**
 * Asks the old main server for the user's text messages near a position; answered by
 * TextMessagesResponse. The body is the header and the position, as in the app's other one-byte
 * requests with a position (AdCampaignRequestMessage).
 */
public class TextMessageRequest extends NetworkMessage {
    private static final long serialVersionUID = 1L;

    private GpsPosition position;

    public void setPosition(GpsPosition position) {
        this.position = position;
    }

    @Override
    public MessageNano createProtobufObject() {
        Messages12.SampleRecord request = new Messages12.SampleRecord();
        try {
            request.first = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> new Header().createHeaderAsync(continuation));
        } catch (InterruptedException e) {
            // the task fails this try, as for a network error
            throw new IllegalStateException(e);
        }
        request.second = (Messages12.Details) position.toMessage();
        return request;
    }
}
