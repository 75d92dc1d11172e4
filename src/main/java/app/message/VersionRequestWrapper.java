package app.message;

import app.core.client.net.data.Header;
import app.proto.messages2.Messages12.Holder;
import app.proto.messages2.Messages12.RequestHeader;
import i.f.i.a.h_2;

public class VersionRequestWrapper
{

    /**
     * Builds a Holder whose only content is a newly created request header.
     */
    public h_2 toProto()
    {
        final Holder message = new Holder();
        message.item = (RequestHeader) new Header().createHeader();
        return message;
    }

	private static final long SERIAL_VERSION_UID = -4689818362013416065L;
}
