package pl.lorletix.pelnodex.mobi.android.common.services.network.messages;

import com.google.protobuf.nano.MessageNano;

import app.gps.model.Header;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;

/**
 * Asks the old main server for the user's account (LoginResponseMessage); the header alone says
 * whose account it is.
 */
public class PassengerRequestMessage extends NetworkMessage {
    private static final long serialVersionUID = 1L;

    @Override
    public MessageNano createProtobufObject() {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> new Header().createHeaderAsync(continuation));
        } catch (InterruptedException e) {
            // the task fails this try, as for a network error
            throw new IllegalStateException(e);
        }
    }
}
