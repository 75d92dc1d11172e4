package pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.request;

import com.google.protobuf.nano.MessageNano;

import app.gps.model.Header;
import app.proto.messages2.Messages12;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.model.GasStation;

/**
 * The promo code the driver scanned at a station, sent through the legacy network hub. Body: the
 * current header, the station's id as timestamp and the code as text of a Messages12.Marker.
 */
public class RedbullCode extends NetworkMessage {
    private static final long serialVersionUID = 1L;

    private final GasStation gasStation;
    private final String code;

    public RedbullCode(GasStation gasStation, String code) {
        this.gasStation = gasStation;
        this.code = code;
    }

    @Override
    public MessageNano createProtobufObject() {
        Messages12.Marker message = new Messages12.Marker();
        try {
            message.position = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> new Header().createHeaderAsync(continuation));
        } catch (InterruptedException e) {
            // the task fails this try, as for a network error
            throw new IllegalStateException(e);
        }
        message.timestamp = gasStation == null ? 0 : gasStation.getId();
        message.text = code;
        return message;
    }
}
