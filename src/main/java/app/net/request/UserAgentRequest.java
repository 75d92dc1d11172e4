package app.net.request;

import com.google.protobuf.nano.MessageNano;

import app.network.proto.Request2;
import app.proto.nano.Messages;

/**
 * Asks for the advert beacons for this user agent (GET_ADVERT_BEACONS_SAMPLE_REQUEST).
 */
public class UserAgentRequest extends Request2 {

    private final String userAgent;

    public UserAgentRequest(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public MessageNano toProto() {
        Messages.Label2 message = new Messages.Label2();
        message.text = userAgent;
        return message;
    }
}
