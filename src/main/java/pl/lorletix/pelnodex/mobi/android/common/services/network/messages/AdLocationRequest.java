package pl.lorletix.pelnodex.mobi.android.common.services.network.messages;

import com.google.protobuf.nano.MessageNano;

import app.gps.model.GpsPosition;
import app.gps.model.Header;
import app.proto.messages2.Messages12;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

/**
 * Asks the old main server for the ad campaign at the user's position; answered by
 * AdCampaignResponse. The body is the app's AdCampaignRequestMessage: the header, the position and
 * index 0.
 */
public class AdLocationRequest extends NetworkMessage {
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
        request.setIndex(0);
        return request;
    }
}
