package pl.lorletix.pelnodex.mobi.android.common.services.network.message;

import com.google.protobuf.nano.MessageNano;

import app.gps.model.Header;
import app.proto.messages2.Messages12;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

/**
 * Asks the old main server for the motorway signboards of one signboard polygon; answered by
 * SignboardResponse. The body is the app's HWGetInformationRequestMessage: the header and, in its
 * mode field, the polygon id.
 */
public class SignboardRequest extends NetworkMessage {
    private static final long serialVersionUID = 1L;

    private int polygonId;

    public void setPolygonId(int polygonId) {
        this.polygonId = polygonId;
    }

    @Override
    public MessageNano createProtobufObject() {
        Messages12.Envelope6 request = new Messages12.Envelope6();
        try {
            request.payload = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> new Header().createHeaderAsync(continuation));
        } catch (InterruptedException e) {
            // the task fails this try, as for a network error
            throw new IllegalStateException(e);
        }
        request.status = polygonId;
        return request;
    }
}
