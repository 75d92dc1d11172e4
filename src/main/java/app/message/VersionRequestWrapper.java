/*
 * Builds a Holder protobuf that carries only header metadata from a no-argument Header and no
 * other state.
 */
package app.message;

import app.gps.model.Header;
import app.proto.messages2.Messages12.Holder;
import app.proto.messages2.Messages12.Metadata;
import com.google.protobuf.nano.MessageNano;

public class VersionRequestWrapper
{

    /**
     * Builds a new Holder and header on each call, cast to Metadata.
     */
    public MessageNano toProto()
    {
        final Holder message = new Holder();
        message.item = (Metadata) new Header().createHeader();
        return message;
    }

	private static final long SERIAL_VERSION_UID = -4689818362013416065L;
}
